// Stand-in for an ExoPlayer / datatransport / Firebase class (renamed package), for compilation only.
package media;

public final class MediaPlaybackException extends Exception {
}
