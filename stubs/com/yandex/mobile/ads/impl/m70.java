// Stand-in for a Yandex Mobile Ads class (obfuscated name), for compilation only.
package com.yandex.mobile.ads.impl;

public final class m70 {
    public interface a_2 {
        void invoke(Object listener);
    }
}
