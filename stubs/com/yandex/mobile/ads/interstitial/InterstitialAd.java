// Stand-in for a Yandex Mobile Ads class (obfuscated or public name), for compilation only.
package com.yandex.mobile.ads.interstitial;

import com.yandex.mobile.ads.common.AdRequest;

public class InterstitialAd {
    public static void a(InterstitialAd ad, AdRequest request) {
    }
}
