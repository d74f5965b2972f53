// Stand-in for a Yandex Mobile Ads class (obfuscated name), for compilation only.
package com.yandex.mobile.ads.impl;

public interface bt {
    xs[] a();

    static xs[] e() {
        return new xs[0];
    }
}
