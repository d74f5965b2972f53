// Stand-in for an ExoPlayer / datatransport class (renamed package), for compilation only.
package listeners;

public final class ListenerGroup {
    public interface Event {
        void invoke(Object listener);
    }

    public interface IterationCallback {
        void onIterationFinished(Object listener, EventFlags flags);
    }
}
