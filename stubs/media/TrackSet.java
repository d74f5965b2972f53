// Stand-in for ExoPlayer's TrackGroup (renamed), for compilation only.
package media;

public final class TrackSet {
    public int length;
}
