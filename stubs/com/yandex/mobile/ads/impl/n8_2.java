// Stand-in for a Yandex Mobile Ads class (obfuscated name), for compilation only.
package com.yandex.mobile.ads.impl;

public interface n8_2 {
    final class a_2 {
    }
}
