// Stand-in for an ExoPlayer / datatransport / Firebase class (renamed package), for compilation only.
package media;

public final class InternalPlayer {
}
