// Stand-in for an ExoPlayer / datatransport / Firebase class (renamed package), for compilation only.
package db;

public final class SqlStore {
    public interface Function {
        Object apply(Object input);
    }
}
