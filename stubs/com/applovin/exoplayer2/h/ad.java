// Stand-in for an ExoPlayer (AppLovin-bundled) obfuscated class, for compilation only.
package com.applovin.exoplayer2.h;

import android.os.Bundle;
import com.applovin.exoplayer2.g_2;

public final class ad {
    public static g_2 b(Bundle bundle) {
        return null;
    }
}
