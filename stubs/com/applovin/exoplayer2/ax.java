// Stand-in for an ExoPlayer (AppLovin-bundled) obfuscated class, for compilation only.
package com.applovin.exoplayer2;

public final class ax {
    public static g_2 c(android.os.Bundle bundle) {
        return null;
    }
}
