// Stand-in for an ExoPlayer / datatransport / Firebase class (renamed package), for compilation only.
package text;

public final class Labels {
    public static String prefixed(int value, String prefix) {
        return prefix + value;
    }
}
