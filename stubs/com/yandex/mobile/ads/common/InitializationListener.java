// Stand-in for a Yandex Mobile Ads class, for compilation only.
package com.yandex.mobile.ads.common;

public interface InitializationListener {
    void onInitializationCompleted();
}
