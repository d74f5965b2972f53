/*
 * Collects the callbacks of one AdMob native ad request for a MediationAgent. A loaded ad is kept
 * in nativeAd and the load report is deferred through ThreadHelper.post; run later acts on state,
 * which NativeAgent also sets to 1 to destroy the ad.
 */
package com.cleversolutions.adapters.admob

import com.cleversolutions.ads.mediation.MediationAgent
import com.cleversolutions.basement.ThreadHelper
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdValue
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.OnPaidEventListener
import com.google.android.gms.ads.nativead.NativeAd

internal class NativeAdListener(val agent: MediationAgent): AdListener(),
    NativeAd.OnNativeAdLoadedListener, OnPaidEventListener, Runnable {

    // 1 destroys the loaded ad, 2 reports the load to the agent
    var state = 0
    var nativeAd: NativeAd? = null

    override fun onAdClicked() {
        agent.onAdClicked()
    }

    override fun onAdFailedToLoad(error: LoadAdError) {
        AdMobUtils.reportLoadError(agent, error)
    }

    override fun onNativeAdLoaded(nativeAd: NativeAd) {
        this.nativeAd = nativeAd
        state = 2
        ThreadHelper.post(this)
    }

    override fun onPaidEvent(adValue: AdValue) {
        AdMobUtils.reportRevenue(agent, adValue)
    }

    override fun run() {
        when(state) {
            1 -> {
                nativeAd?.destroy()
                nativeAd = null
            }
            2 -> agent.onAdLoaded()
        }
        // Resetting to 0 makes a second run of the same post do nothing.
        state = 0
    }
}
