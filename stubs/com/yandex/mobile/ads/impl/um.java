// Stand-in for a Yandex Mobile Ads class (obfuscated name), for compilation only.
package com.yandex.mobile.ads.impl;

public final class um {
    public static void H(n8_2.a_2 t, yu a, mm b, n8_2 l) {}
    public static void h(n8_2.a_2 t, q70 a, ab0 b, n8_2 l) {}
    public static void t(n8_2.a_2 t, String a, n8_2 l) {}
    public static void O(n8_2.a_2 t, Exception a, n8_2 l) {}
    public static void f(n8_2.a_2 t, int a, n8_2 l) {}
}
