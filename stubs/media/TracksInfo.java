// Stand-in for an ExoPlayer / datatransport / Firebase class (renamed package), for compilation only.
package media;

import source.TrackGroup;

public final class TracksInfo {
    public static final class TrackGroupInfo implements Bundleable {
        public TrackGroupInfo(TrackGroup trackGroup, int[] trackSupport, int trackType, boolean[] trackSelected) {
        }
    }
}
