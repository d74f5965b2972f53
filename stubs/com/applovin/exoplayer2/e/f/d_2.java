// Stand-in for an ExoPlayer (AppLovin-bundled) obfuscated class, for compilation only.
package com.applovin.exoplayer2.e.f;

public final class d_2 {
    public static boolean f(int a, int b, int c, int d, int e) {
        return false;
    }
}
