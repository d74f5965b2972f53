// Stand-in for ExoPlayer's playback info (renamed package), for compilation only.
package core;

public class PlaybackSnapshot {
    public boolean playWhenReady;
    public int playbackState;
}
