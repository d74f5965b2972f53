// Stand-in for an ExoPlayer / datatransport / Firebase class (renamed package), for compilation only.
package media;

public final class PercentageRating extends Rating {
    public static Bundleable.Creator CREATOR;

    public PercentageRating() {
    }

    public PercentageRating(float percent) {
    }
}
