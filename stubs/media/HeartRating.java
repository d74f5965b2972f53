// Stand-in for an ExoPlayer / datatransport / Firebase class (renamed package), for compilation only.
package media;

public final class HeartRating extends Rating {
    public static Bundleable.Creator CREATOR;

    public HeartRating() {
    }

    public HeartRating(boolean isHeart) {
    }
}
