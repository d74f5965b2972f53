// Stand-in for a Yandex Mobile Ads class, for compilation only.
package com.yandex.mobile.ads.instream.player.ad.error;

public final class InstreamAdPlayerError {
}
