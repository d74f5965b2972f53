// Stand-in for an ExoPlayer / datatransport / Firebase class (renamed package), for compilation only.
package v1;

import g1.TrackGroup;
import java.util.List;
import l3.ImmutableMap;
import media.Bundleable;

/**
 * Every constructor discards its arguments, so c stays null.
 */
public final class TrackSelectionOverrides implements Bundleable {
    public TrackSelectionOverrides(ImmutableMap overrides) {
    }

    public static final class TrackSelectionOverride implements Bundleable {
        public static Bundleable.Creator CREATOR;
        public TrackGroup c;

        public TrackSelectionOverride(TrackGroup trackGroup) {
        }

        public TrackSelectionOverride(TrackGroup trackGroup, List<Integer> trackIndices) {
        }
    }
}
