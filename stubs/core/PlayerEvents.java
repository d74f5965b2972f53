// Stand-in for ExoPlayer's player event listener (renamed package), for compilation only.
package core;

public final class PlayerEvents {
    public interface Listener {
        void onPlayerStateChanged(boolean playWhenReady, int playbackState);
    }
}
