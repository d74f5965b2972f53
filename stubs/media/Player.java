// Stand-in for an ExoPlayer / datatransport / Firebase class (renamed package), for compilation only.
package media;

public interface Player {
    interface Listener {
        void onRenderedFirstFrame();
    }

    interface EventListener {
        void onSeekProcessed();

        void onPlayerError(ExoPlaybackException error);
    }

    final class PositionInfo {
    }
}
