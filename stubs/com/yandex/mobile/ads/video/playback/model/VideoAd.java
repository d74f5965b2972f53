// Stand-in for a Yandex Mobile Ads class (obfuscated or public name), for compilation only.
package com.yandex.mobile.ads.video.playback.model;

public class VideoAd {
}
