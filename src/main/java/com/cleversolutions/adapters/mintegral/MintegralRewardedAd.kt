/*
 * Loads and shows a Mintegral bidding rewarded video. loadAd creates an MBBidRewardVideoHandler
 * for the shared ids and loads it from the bid token set by MintegralBidAd.createAd. Only video
 * load success reports the ad loaded, and showing needs the bid to be ready. Closing grants the
 * reward only for a completed view. dispose detaches the listener and drops the handler.
 */
package com.cleversolutions.adapters.mintegral

import com.adcolony.sdk.d1_2
import com.cleversolutions.ads.mediation.MediationAgent
import com.mbridge.msdk.out.MBBidRewardVideoHandler
import com.mbridge.msdk.out.MBridgeIds
import com.mbridge.msdk.out.RewardInfo
import com.mbridge.msdk.out.RewardVideoListener

internal class MintegralRewardedAd(val ids: MBridgeIds) : MediationAgent(),
    RewardVideoListener {

    private var rewardedHandler: MBBidRewardVideoHandler? = null

    override fun getSdkVersion(): String {
        return "MAL_16.4.41"
    }

    override fun isSupportedByAdapter(): Boolean {
        return false
    }

    override fun getRequestId(): String? {
        return rewardedHandler?.getRequestId()
    }

    override fun startLoading() {
        performLoad()
    }

    override fun loadAd() {
        val handler = MBBidRewardVideoHandler(
            context,
            ids.getPlacementId(),
            ids.getUnitId()
        )
        handler.setRewardVideoListener(this)
        handler.loadFromBid(ids.getBidToken())
        rewardedHandler = handler
    }

    override fun isReady(): Boolean {
        return super.isReady() && rewardedHandler != null
    }

    override fun onShowAd() {
        val handler = rewardedHandler
        // A null handler or an unready bid reports a show failure instead of showing.
        if (handler?.isBidReady == true) {
            handler.showFromBid()
        } else {
            onShowFailed("Ad not ready")
        }
    }

    /**
     * Ignored; onVideoLoadSuccess below is what marks the load.
     */
    override fun onLoadSuccess(p0: MBridgeIds?) {
    }

    override fun onVideoLoadSuccess(p0: MBridgeIds?) {
        onAdLoaded()
    }

    override fun onVideoLoadFail(p0: MBridgeIds?, p1: String?) {
        val bidError = d1_2.f(p1)
        postWithDelay(bidError.message, bidError.code, -1f)
    }

    override fun onAdShow(p0: MBridgeIds?) {
        onAdShown()
    }

    override fun onAdClose(p0: MBridgeIds?, p1: RewardInfo) {
        // The reward is raised before onClosed and only for a complete view; an incomplete view
        // just closes.
        if (p1.isCompleteView) {
            onRewarded()
        }
        onClosed()
    }

    override fun onShowFail(p0: MBridgeIds?, p1: String?) {
        // A null SDK message becomes "Internal".
        onShowFailed(p1 ?: "Internal")
    }

    override fun onVideoComplete(p0: MBridgeIds?) {
    }

    override fun onEndcardShow(p0: MBridgeIds?) {
    }

    override fun onVideoAdClicked(p0: MBridgeIds?) {
        onAdClicked()
    }

    override fun dispose() {
        super.dispose()
        rewardedHandler?.setRewardVideoListener(null)
        rewardedHandler = null
    }
}
