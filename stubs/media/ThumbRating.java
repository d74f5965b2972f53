// Stand-in for an ExoPlayer / datatransport / Firebase class (renamed package), for compilation only.
package media;

public final class ThumbRating extends Rating {
    public static Bundleable.Creator CREATOR;

    public ThumbRating() {
    }

    public ThumbRating(boolean isThumbsUp) {
    }
}
