// Stand-in for an ExoPlayer / datatransport / Firebase class (renamed package), for compilation only.
package media;

public final class StarRating extends Rating {
    public static Bundleable.Creator CREATOR;

    public StarRating(int maxStars) {
    }

    public StarRating(int maxStars, float starRating) {
    }
}
