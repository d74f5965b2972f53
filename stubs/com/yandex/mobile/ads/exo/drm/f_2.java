// Stand-in for a Yandex Mobile Ads class (obfuscated name), for compilation only.
package com.yandex.mobile.ads.exo.drm;

public final class f_2 {
    public static final class a_2 {
        public static void f(a_2 target, f_2 session) {
        }
    }
}
