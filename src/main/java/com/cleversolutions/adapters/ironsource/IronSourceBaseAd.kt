/*
 * Bridges IronSource LevelPlay interstitial, manual rewarded and impression-data callbacks onto
 * the mediation agent's lifecycle events for concrete IronSource ad subclasses. The latest AdInfo
 * is captured when an ad becomes ready and again when it opens. It supplies the request id and
 * goes with each impression report. The assigned NetworkInfo, when present, overrides the creative
 * id and network name. Show failure and close both detach the agent from IronSource impression
 * callbacks, and dispose drops the stored AdInfo.
 */
package com.cleversolutions.adapters.ironsource

import di.IrRemoteUtils
import com.cleversolutions.ads.mediation.MediationAgent
import com.cleversolutions.ads.mediation.NetworkInfo
import com.ironsource.mediationsdk.IronSource
import com.ironsource.mediationsdk.adunit.adapter.utility.AdInfo
import com.ironsource.mediationsdk.impressionData.ImpressionData
import com.ironsource.mediationsdk.impressionData.ImpressionDataListener
import com.ironsource.mediationsdk.logger.IronSourceError
import com.ironsource.mediationsdk.model.Placement
import com.ironsource.mediationsdk.sdk.LevelPlayInterstitialListener
import com.ironsource.mediationsdk.sdk.LevelPlayRewardedVideoManualListener
import com.ironsource.mediationsdk.utils.IronSourceUtils

internal abstract class IronSourceBaseAd : MediationAgent(), LevelPlayRewardedVideoManualListener,
    LevelPlayInterstitialListener, IronSourceAdapterInfo, ImpressionDataListener {

    /**
     * Set through setMediationInstance; while null, creativeId and getNetworkName fall back to the
     * base value and "IronSource".
     */
    private var mediationInstance: NetworkInfo? = null
    private var adInfo: AdInfo? = null

    init {
        // Enabled for every instance at construction, before any IronSource callback can arrive.
        hasPendingShow = true
    }

    override val creativeId: String? get() {
        return mediationInstance?.networkLabel ?: super.creativeId
    }

    override fun getRequestId(): String? {
        return adInfo?.auctionId
    }

    override fun getNetworkName(): String {
        return mediationInstance?.className ?: "IronSource"
    }

    override fun getSdkVersion(): String {
        return IronSourceUtils.getSDKVersion()
    }

    override fun getAdInfo(): AdInfo? {
        return adInfo
    }

    override fun setMediationInstance(network: NetworkInfo) {
        mediationInstance = network
    }

    override fun onAdReady(info: AdInfo?) {
        // Stored before onAdLoaded, so the auction id is already available as the request id to
        // anything reacting to the load.
        adInfo = info
        onAdLoaded()
    }

    override fun onAdLoadFailed(error: IronSourceError?) {
        IrRemoteUtils.reportLoadError(this, error)
    }

    override fun onAdOpened(info: AdInfo?) {
        // Refreshed on open, so later impression reports carry the AdInfo of the ad actually
        // shown.
        adInfo = info
        onAdShown()
    }

    override fun onAdShowSucceeded(info: AdInfo?) {
    }

    override fun onAdShowFailed(error: IronSourceError?, info: AdInfo?) {
        // Detached first, so no impression data reaches this agent after a failed show.
        IronSource.removeImpressionDataListener(this)
        onShowFailed(error?.errorMessage ?: "Empty error")
    }

    override fun onAdRewarded(placement: Placement?, info: AdInfo?) {
        onRewarded()
    }

    /**
     * This overload, with a Placement, comes from the rewarded listener; the one further down
     * without it comes from the interstitial listener, and both raise the same click event.
     */
    override fun onAdClicked(placement: Placement?, info: AdInfo?) {
        onAdClicked()
    }

    override fun onAdClosed(info: AdInfo?) {
        IronSource.removeImpressionDataListener(this)
        onClosed()
    }

    override fun onAdClicked(info: AdInfo?) {
        onAdClicked()
    }

    override fun onImpressionSuccess(data: ImpressionData) {
        IrRemoteUtils.reportImpression(this, data, adInfo)
    }

    override fun dispose() {
        super.dispose()
        adInfo = null
    }
}
