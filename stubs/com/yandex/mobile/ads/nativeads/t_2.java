// Stand-in for a Yandex Mobile Ads class (obfuscated or public name), for compilation only.
package com.yandex.mobile.ads.nativeads;

public class t_2 {
    public static void d(t_2 target, SliderAd ad) {
    }
}
