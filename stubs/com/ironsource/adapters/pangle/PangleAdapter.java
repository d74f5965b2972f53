// Stand-in for ironSource's Pangle adapter, for compilation only.
package com.ironsource.adapters.pangle;

import com.bytedance.sdk.openadsdk.api.banner.PAGBannerRequest;
import com.bytedance.sdk.openadsdk.api.interstitial.PAGInterstitialRequest;

public class PangleAdapter {
    public static void g(String adm, PAGBannerRequest request, a_2 listener) {
    }

    public static void i(String placement, PAGInterstitialRequest request, b_2 listener) {
    }
}
