// Stand-in for a Yandex Mobile Ads class (obfuscated or public name), for compilation only.
package com.yandex.mobile.ads.impl;

public class ty0 {
    public static class b_2 {
    }

    public static void d(ty0 target, b_2 event) {
    }
}
