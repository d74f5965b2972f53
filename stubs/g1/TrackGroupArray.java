// Stand-in for an ExoPlayer / datatransport / Firebase class (renamed package), for compilation only.
package g1;

import media.Bundleable;

public final class TrackGroupArray implements Bundleable {
    public TrackGroupArray(TrackGroup... groups) {
    }
}
