// Stand-in for an RxJava 2 internal (renamed package), for compilation only.
package disposables;

public interface Disposable {
    Disposable NONE = () -> { };

    void dispose();
}
