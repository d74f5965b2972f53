// Stand-in for an ExoPlayer DRM event dispatcher (obfuscated names), for compilation only.
package com.google.android.exoplayer2.drm;

public class e {
    public static final class a_2 {
        public Object a;
        public Object b;
    }

    public void t(Object listener, Object handler) {
    }
}
