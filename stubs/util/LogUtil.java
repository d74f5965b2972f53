// Stand-in for an ExoPlayer / datatransport / Firebase class (renamed package), for compilation only.
package util;

public final class LogUtil {
    /**
     * Drops everything; ExoPlayer's version writes to the Android log.
     */
    public static void error(String tag, String message, Throwable throwable) {
    }
}
