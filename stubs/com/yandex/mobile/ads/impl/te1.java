// Stand-in for a Yandex Mobile Ads class (obfuscated name), for compilation only.
package com.yandex.mobile.ads.impl;

public final class te1 {
    public static final class a_2 {
        public static void g(a_2 target, yu source, mm value) {
        }
    }
}
