// Stand-in for an RxJava 2 internal (renamed package), for compilation only.
package operators;

public final class SourceOperator {
    public static final class Inner {
        public static final class InnerObserver {
        }
    }
}
