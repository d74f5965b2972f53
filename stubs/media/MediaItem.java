// Stand-in for an ExoPlayer / datatransport / Firebase class (renamed package), for compilation only.
package media;

/**
 * The constructors ignore their arguments, and UNSET and CREATOR stay null, unlike ExoPlayer,
 * which stores the values and sets both fields.
 */
public final class MediaItem implements Bundleable {
    public MediaItem(String mediaId, Bundleable clipping, Object playbackProperties, Bundleable liveConfiguration, Bundleable mediaMetadata) {
    }

    public static final class LiveConfiguration implements Bundleable {
        public static LiveConfiguration UNSET;
        public static Bundleable.Creator CREATOR;
    }

    public static class ClippingConfiguration implements Bundleable {
        public static Bundleable.Creator CREATOR;

        public static final class Builder {
            public long startPositionMs;
            public long endPositionMs;
            public boolean relativeToLiveWindow;
            public boolean relativeToDefaultPosition;
            public boolean startsAtKeyFrame;
        }
    }

    public static final class ClippingProperties extends ClippingConfiguration {
        public static ClippingProperties UNSET;

        public ClippingProperties(ClippingConfiguration.Builder builder) {
        }
    }
}
