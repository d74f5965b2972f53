// Stand-in for AppLovin's bundled ExoPlayer frame-release helper and its display listener (obfuscated names), for compilation only.
package com.applovin.exoplayer2.m;

import android.view.Display;

public class m_2 {
    public static void a(m_2 helper, Display display) {
    }

    public static class b_2 {
        public interface a_2 {
            void onDefaultDisplayChanged(Display display);
        }
    }
}
