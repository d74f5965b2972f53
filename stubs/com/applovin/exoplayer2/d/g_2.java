// Stand-in for an ExoPlayer (AppLovin-bundled) obfuscated class, for compilation only.
package com.applovin.exoplayer2.d;

public final class g_2 {
    public interface a_2 {
        void a();

        void b();

        void c();
    }
}
