// Stand-in for an ExoPlayer / datatransport / Firebase class (renamed package), for compilation only.
package ads;

import media.Bundleable;

public final class AdPlaybackState implements Bundleable {
    public static Bundleable.Creator CREATOR;
    public static AdPlaybackState NONE;

    public AdPlaybackState(Object adsId, AdGroup[] adGroups, long adResumePositionUs, long contentDurationUs, int removedAdGroupCount) {
    }

    public static final class AdGroup implements Bundleable {
        public static Bundleable.Creator CREATOR;
    }
}
