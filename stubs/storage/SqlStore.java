// Stand-in for an ExoPlayer / datatransport / Firebase class (renamed package), for compilation only.
package storage;

public final class SqlStore {
    public interface Function<A, B> {
        B apply(A input);
    }
}
