// Stand-in for Pangle's interstitial request, for compilation only.
package com.bytedance.sdk.openadsdk.api.interstitial;

public class PAGInterstitialRequest {
}
