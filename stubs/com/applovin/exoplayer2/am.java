// Stand-in for an ExoPlayer (AppLovin-bundled) obfuscated class, for compilation only.
package com.applovin.exoplayer2;

public final class am {
    public static g_2 b(android.os.Bundle bundle) {
        return null;
    }
}
