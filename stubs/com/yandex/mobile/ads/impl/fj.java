// Stand-in for a Yandex Mobile Ads class (obfuscated or public name), for compilation only.
package com.yandex.mobile.ads.impl;

import com.yandex.mobile.ads.common.AdRequestError;

public class fj {
    public static void g(fj target, AdRequestError error) {
    }
}
