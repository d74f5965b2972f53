// Stand-in for a Yandex Mobile Ads class (obfuscated name), for compilation only.
package com.yandex.mobile.ads.nativeads;

import java.util.List;

public class t_2 {
    public static void e(t_2 target, List ads) {
    }

    public static void d(t_2 target, SliderAd ad) {
    }
}
