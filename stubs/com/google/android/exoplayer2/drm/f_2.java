// Stand-in for an ExoPlayer (Google-bundled) obfuscated class, for compilation only.
package com.google.android.exoplayer2.drm;

public final class f_2 {
    public interface b_2 {
        void release();
    }
}
