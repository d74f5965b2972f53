// Stand-in for an ExoPlayer / datatransport / Firebase class (renamed package), for compilation only.
package y1;

public final class Assertions {
    /**
     * This stub never throws; ExoPlayer's checkArgument throws IllegalArgumentException on false.
     */
    public static void checkArgument(boolean expression) {
    }
}
