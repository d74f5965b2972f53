/*
 * Feeds an interstitial load result back to its InterstitialAgent. The ad is stored before
 * onAdLoaded is called, so isReady and getResponseId already see it.
 */
package com.cleversolutions.adapters.admob

import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback

internal class InterstitialLoadCallback(val agent: InterstitialAgent)
    : InterstitialAdLoadCallback() {

    override fun onAdLoaded(ad: InterstitialAd) {
        agent.interstitialAd = ad
        agent.onAdLoaded()
    }

    override fun onAdFailedToLoad(error: LoadAdError) {
        AdMobUtils.reportLoadError(agent, error)
    }
}
