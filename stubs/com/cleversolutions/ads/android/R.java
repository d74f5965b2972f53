// Stand-in for the CAS library's resource class (BannerView styleable), for compilation only.
package com.cleversolutions.ads.android;

public final class R {
    public static final class styleable {
        public static final int[] BannerView = {0};
    }
}
