// Stand-in for an ExoPlayer (AppLovin-bundled) obfuscated class, for compilation only.
package com.applovin.exoplayer2;

public final class ak implements g_2 {
    public ak(android.os.Bundle bundle) {
    }
}
