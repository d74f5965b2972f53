// Stand-in for a Yandex Mobile Ads class (obfuscated name), for compilation only.
package com.yandex.mobile.ads.impl;

public final class ab0 {
}
