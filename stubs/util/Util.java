// Stand-in for an ExoPlayer / datatransport / Firebase class (renamed package), for compilation only.
package util;

public final class Util {
    /**
     * Stays 0 here; ExoPlayer's holds Build.VERSION.SDK_INT.
     */
    public static int SDK_INT;
}
