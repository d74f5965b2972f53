// Stand-in for ExoPlayer's DRM event dispatcher and its listener entry (obfuscated names), for compilation only.
package com.google.android.exoplayer2.drm;

public class e {
    public static class a_2 {
        public Object a;
        public Object b;

        public void a() {
        }

        public void b() {
        }

        public void c() {
        }

        public void e(Exception error) {
        }
    }

    public void t(Object listener, Object handler) {
    }
}
