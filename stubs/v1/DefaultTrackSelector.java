// Stand-in for an ExoPlayer / datatransport / Firebase class (renamed package), for compilation only.
package v1;

import media.Bundleable;

public final class DefaultTrackSelector {
    public static final class SelectionOverride implements Bundleable {
        public SelectionOverride(int groupIndex, int[] tracks, int type) {
        }
    }
}
