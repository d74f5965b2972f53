// Stand-in for an ExoPlayer (Google-bundled) obfuscated class, for compilation only.
package com.google.android.exoplayer2.drm;

public final class e {
    public interface a_2 {
        void a();

        void b();

        void c();
    }
}
