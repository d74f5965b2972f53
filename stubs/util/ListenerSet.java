// Stand-in for an ExoPlayer / datatransport / Firebase class (renamed package), for compilation only.
package util;

public final class ListenerSet {
    public interface Event {
        void invoke(Object listener);
    }

    public interface IterationFinishedEvent {
        void onUpdate(Object listener, FlagSet flags);
    }
}
