// Stand-in for a Yandex Mobile Ads class (obfuscated name), for compilation only.
package com.yandex.mobile.ads.impl;

public final class lb0 {
    public static final class a_2 {
        public static void b(a_2 target, lb0 source, ab0 value) {
        }
    }
}
