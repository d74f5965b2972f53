// Stand-in for an ExoPlayer (AppLovin-bundled) obfuscated class, for compilation only.
package com.applovin.exoplayer2.j;

import android.os.Bundle;
import com.applovin.exoplayer2.g_2;

public final class c_2 {
    public static final class c_3 {
        public static g_2 d(Bundle bundle) {
            return null;
        }
    }

    public static final class e {
        public static g_2 b(Bundle bundle) {
            return null;
        }
    }
}
