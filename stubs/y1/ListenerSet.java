// Stand-in for an ExoPlayer / datatransport / Firebase class (renamed package), for compilation only.
package y1;

public final class ListenerSet {
    public interface Event {
        void invoke(Object listener);
    }
}
