// Stand-in for the ironSource utilities (SDK version only).
package com.ironsource.mediationsdk.utils;

public final class IronSourceUtils {
    private IronSourceUtils() {
    }

    public static String getSDKVersion() {
        // Empty here, while the ironSource SDK returns its version string.
        return "";
    }
}
