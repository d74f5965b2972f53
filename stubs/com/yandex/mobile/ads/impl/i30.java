// Stand-in for a Yandex Mobile Ads class (obfuscated name), for compilation only.
package com.yandex.mobile.ads.impl;

import java.util.Set;
import com.yandex.mobile.ads.instream.player.ad.error.InstreamAdPlayerError;
import com.yandex.mobile.ads.video.playback.model.VideoAd;

public class i30 {
    public static void p(Set listeners, VideoAd videoAd, InstreamAdPlayerError error) {
    }

    public static void k(Set<?> listeners, VideoAd ad) {
    }
}
