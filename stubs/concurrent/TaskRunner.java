// Stand-in for an ExoPlayer / datatransport / Firebase class (renamed package), for compilation only.
package concurrent;

public final class TaskRunner {
    public interface Callback {
    }
}
