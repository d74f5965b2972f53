/*
 * Loads and shows an AdMob rewarded ad for the mediation layer. requestAd stores a loaded ad in
 * rewardedAd and reports success, or passes failures to AdMobUtils. onShowAd attaches the shared
 * FullScreenAgentListener and shows the ad with this agent as the reward listener, so an earned
 * reward becomes onReward.
 */
package com.cleversolutions.adapters.admob

import com.cleversolutions.ads.mediation.MediationAgent
import com.cleversolutions.internal.services.ActivityTracker
import com.cleversolutions.internal.services.Sdk
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.OnUserEarnedRewardListener
import com.google.android.gms.ads.rewarded.RewardItem
import com.google.android.gms.ads.rewarded.RewardedAd
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback

internal class RewardedAgent(
    private val adUnit: String,
    private val requestBuilder: AdRequest.Builder
): MediationAgent(), OnUserEarnedRewardListener {

    private var rewardedAd: RewardedAd? = null
    private val fullscreenListener = FullScreenAgentListener(this)

    init {
        canRefreshAd = true
    }

    override fun requestAd() {
        RewardedAd.load((Sdk.contextService as ActivityTracker).requireApplication(), adUnit, requestBuilder.build(),
            object : RewardedAdLoadCallback() {
                override fun onAdLoaded(ad: RewardedAd) {
                    rewardedAd = ad
                    this@RewardedAgent.onAdLoaded()
                }

                override fun onAdFailedToLoad(error: LoadAdError) {
                    AdMobUtils.reportLoadError(this@RewardedAgent, error)
                }
            })
    }

    override fun startLoading() {
        markLoadStart()
    }

    override fun onShowAd() {
        val ad = rewardedAd
        // A missing ad, before loading or after disposal, is reported as a show failure rather
        // than an exception.
        if (ad == null) {
            onShowFailed("Ad not ready")
            return
        }
        ad.fullScreenContentCallback = fullscreenListener
        ad.onPaidEventListener = fullscreenListener
        ad.show(activity, this)
    }

    override fun getResponseId(): String? = rewardedAd?.responseInfo?.responseId

    override fun getSdkVersion(): String = "22.1.0"

    override fun onUserEarnedReward(reward: RewardItem) {
        onReward()
    }

    override fun isReady(): Boolean {
        // Readiness needs both the base state and a stored ad.
        return super.isReady() && rewardedAd != null
    }

    override fun onDisposing() {
        // The ad's callback is detached and the reference dropped before the base disposal runs,
        // so the old ad's later events no longer reach this agent.
        val ad = rewardedAd
        if (ad != null) {
            ad.fullScreenContentCallback = null
        }
        rewardedAd = null
        super.onDisposing()
    }

}
