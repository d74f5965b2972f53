// Stand-in for a Yandex Mobile Ads internal class (obfuscated name), for compilation only.
package com.yandex.mobile.ads.impl;

public class dc0 {
    public static void b(dc0 target, cg1 a, xf1 b) {
    }
}
