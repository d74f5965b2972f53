/*
 * Loads and shows an AdMob interstitial for the mediation layer. requestAd starts a load whose
 * InterstitialLoadCallback stores the ad in interstitialAd and reports success or failure.
 * onShowAd then attaches the shared FullScreenAgentListener and shows the ad on the agent's
 * activity.
 */
package com.cleversolutions.adapters.admob

import com.cleversolutions.ads.mediation.MediationAgent
import com.cleversolutions.internal.services.ActivityTracker
import com.cleversolutions.internal.services.Sdk
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.interstitial.InterstitialAd

class InterstitialAgent(
    private val adUnit: String,
    private val requestBuilder: AdRequest.Builder
): MediationAgent() {

    var interstitialAd: InterstitialAd? = null
    private val fullscreenListener = FullScreenAgentListener(this)


    init {
        canRefreshAd = true
    }

    override fun requestAd() {
        InterstitialAd.load((Sdk.contextService as ActivityTracker).requireApplication(), adUnit, requestBuilder.build(),
            InterstitialLoadCallback(this))
    }

    override fun startLoading() {
        markLoadStart()
    }

    override fun onShowAd() {
        val ad = interstitialAd
        // Showing before a load completes, or after disposal, reports a show failure instead of
        // throwing.
        if (ad == null) {
            onShowFailed("Ad not ready")
            return
        }
        ad.fullScreenContentCallback = fullscreenListener
        ad.onPaidEventListener = fullscreenListener
        ad.show(activity)
    }

    override fun getResponseId(): String? = interstitialAd?.responseInfo?.responseId

    override fun getSdkVersion(): String = "22.1.0"

    override fun isReady(): Boolean {
        // Both the base readiness and a stored ad are needed.
        return super.isReady() && interstitialAd != null
    }

    override fun onDisposing() {
        super.onDisposing()
        // The callback is detached so later events from the old ad no longer reach this agent.
        interstitialAd?.fullScreenContentCallback = null
        interstitialAd = null
    }

}
