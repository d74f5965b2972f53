// Stand-in for a Yandex Mobile Ads class, for compilation only.
package com.yandex.mobile.ads.video.playback.model;

public final class VideoAd {
}
