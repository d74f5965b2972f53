// Stand-in for an ExoPlayer / datatransport / Firebase class (renamed package), for compilation only.
package g1;

import media.Bundleable;
import media.Format;

public final class TrackGroup implements Bundleable {
    public static Bundleable.Creator CREATOR;

    public TrackGroup(String id, Format... formats) {
    }
}
