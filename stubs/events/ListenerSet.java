// Stand-in for ExoPlayer's listener set event (renamed package), for compilation only.
package events;

public final class ListenerSet {
    public interface Event<T> {
        void invoke(T listener);
    }
}
