// Stand-in for an ExoPlayer / datatransport class (renamed package), for compilation only.
package player;

public interface PlaybackListener {
    final class EventTime {
    }
}
