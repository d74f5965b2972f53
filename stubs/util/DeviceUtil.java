// Stand-in for an ExoPlayer / datatransport / Firebase class (renamed package), for compilation only.
package util;

public final class DeviceUtil {
    public static int sdkInt;
}
