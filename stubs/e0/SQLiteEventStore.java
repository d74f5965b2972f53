// Stand-in for an ExoPlayer / datatransport / Firebase class (renamed package), for compilation only.
package e0;

public final class SQLiteEventStore {
    public interface Function {
        Object apply(Object input);
    }
}
