// Stand-in for an ExoPlayer / datatransport / Firebase class (renamed package), for compilation only.
package source;

import media.Bundleable;

public final class TrackGroup implements Bundleable {
    public static Bundleable.Creator CREATOR;
    public int length;
}
