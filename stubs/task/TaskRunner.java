// Stand-in for an ExoPlayer / datatransport / Firebase class (renamed package), for compilation only.
package task;

public final class TaskRunner {
    public interface Callback {
        void finish(boolean success);
    }
}
