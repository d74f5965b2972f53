// Stand-in for the Vungle SDK's VungleLogger, for compilation only.
package com.vungle.warren;

public class VungleLogger {
    public static void d(String tag, String message) {
    }
}
