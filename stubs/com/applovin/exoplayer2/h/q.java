// Stand-in for an ExoPlayer (AppLovin-bundled) obfuscated class, for compilation only.
package com.applovin.exoplayer2.h;

public final class q {
    public static final class a_2 {
        public static void c(a_2 target, q source, m_2 data) {
        }
    }
}
