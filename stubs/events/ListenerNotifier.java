// Stand-in for ExoPlayer's listener set event (renamed package), for compilation only.
package events;

public final class ListenerNotifier {
    public interface Event {
        void invoke(Object listener);
    }
}
