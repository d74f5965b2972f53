// Stand-in for a Yandex Mobile Ads banner class (obfuscated name), for compilation only.
package com.yandex.mobile.ads.banner;

public class d_2 {
    public static void c(d_2 target) {
    }
}
