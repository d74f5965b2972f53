// Stand-in for an ExoPlayer (AppLovin-bundled) obfuscated class, for compilation only.
package com.applovin.exoplayer2;

public final class an {
    public static final class a_2 {
    }
}
