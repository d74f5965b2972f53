// Stand-in for an ExoPlayer (AppLovin-bundled) obfuscated class, for compilation only.
package com.applovin.exoplayer2.m;

public final class n_2 {
    public static final class a_2 {
        public static void h(a_2 target, o_2 value) {
        }
    }
}
