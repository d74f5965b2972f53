/*
 * Loads and shows a Mintegral bidding interstitial. loadAd creates an MBBidNewInterstitialHandler
 * for the shared ids and loads it from the bid token set by MintegralBidAd.createAd. The handler's
 * callbacks are mapped onto the agent's loaded, shown, clicked, closed and failure events. Loading
 * counts as complete only when resources finish, not at campaign load. dispose detaches the
 * listener and drops the handler.
 */
package com.cleversolutions.adapters.mintegral

import com.adcolony.sdk.d1_2
import com.cleversolutions.ads.mediation.MediationAgent
import com.mbridge.msdk.newinterstitial.out.MBBidNewInterstitialHandler
import com.mbridge.msdk.newinterstitial.out.NewInterstitialListener
import com.mbridge.msdk.out.MBridgeIds
import com.mbridge.msdk.out.RewardInfo

internal class MintegralInterstitialAd(val ids: MBridgeIds) : MediationAgent(),
    NewInterstitialListener {

    private var interstitialHandler: MBBidNewInterstitialHandler? = null

    override fun getSdkVersion(): String {
        return "MAL_16.4.41"
    }

    override fun getRequestId(): String? {
        return interstitialHandler?.getRequestId()
    }

    override fun startLoading() {
        performLoad()
    }

    override fun loadAd() {
        val handler = MBBidNewInterstitialHandler(
            context,
            ids.getPlacementId(),
            ids.getUnitId()
        )
        handler.setInterstitialVideoListener(this)
        handler.loadFromBid(ids.getBidToken())
        // Stored after the load call; isReady stays false until it is set.
        interstitialHandler = handler
    }

    override fun isReady(): Boolean {
        // Also requires a handler, so an agent that never ran loadAd is not ready.
        return super.isReady() && interstitialHandler != null
    }

    override fun onShowAd() {
        val handler = interstitialHandler
        // A null handler or a bid that is not yet ready ends in a show failure instead of a call
        // to showFromBid.
        if (handler?.isBidReady == true) {
            handler.showFromBid()
        } else {
            onShowFailed("Ad not ready")
        }
    }

    override fun onResourceLoadSuccess(p0: MBridgeIds?) {
        // Resource completion, not campaign success below, is what marks the ad loaded.
        onAdLoaded()
    }

    override fun onLoadCampaignSuccess(p0: MBridgeIds?) {
    }

    override fun onResourceLoadFail(p0: MBridgeIds?, p1: String?) {
        val bidError = d1_2.f(p1)
        postWithDelay(bidError.message, bidError.code, -1f)
    }

    override fun onAdShow(p0: MBridgeIds?) {
        onAdShown()
    }

    override fun onAdClose(p0: MBridgeIds?, p1: RewardInfo?) {
        onClosed()
    }

    override fun onShowFail(p0: MBridgeIds?, p1: String?) {
        // A null SDK message is replaced by "Internal".
        onShowFailed(p1 ?: "Internal")
    }

    override fun onVideoComplete(p0: MBridgeIds?) {
    }

    override fun onEndcardShow(p0: MBridgeIds?) {
    }

    override fun onAdClicked(p0: MBridgeIds?) {
        onAdClicked()
    }

    override fun onAdCloseWithNIReward(p0: MBridgeIds?, p1: RewardInfo?) {
    }

    override fun dispose() {
        super.dispose()
        interstitialHandler?.setInterstitialVideoListener(null)
        interstitialHandler = null
    }
}
