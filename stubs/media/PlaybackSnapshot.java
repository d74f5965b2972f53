// Stand-in for ExoPlayer's playback info (renamed package), for compilation only.
package media;

public class PlaybackSnapshot {
    public int suppressionReason;
}
