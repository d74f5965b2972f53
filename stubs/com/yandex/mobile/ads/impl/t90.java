// Stand-in for a Yandex Mobile Ads internal class (obfuscated name), for compilation only.
package com.yandex.mobile.ads.impl;

public class t90 {
}
