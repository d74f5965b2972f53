// Stand-in for an ExoPlayer / datatransport / Firebase class (renamed package), for compilation only.
package z1;

import media.Bundleable;

public final class ColorInfo implements Bundleable {
    /**
     * CREATOR stays null in this stub, unlike ExoPlayer's, which is set.
     */
    public static Bundleable.Creator CREATOR;
}
