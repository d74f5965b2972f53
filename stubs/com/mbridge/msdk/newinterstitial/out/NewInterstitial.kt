// Stand-in for the Mintegral bidding interstitial handler and listener, for compilation only.
package com.mbridge.msdk.newinterstitial.out

import android.content.Context
import com.mbridge.msdk.out.MBridgeIds
import com.mbridge.msdk.out.RewardInfo

interface NewInterstitialListener {
    fun onResourceLoadSuccess(p0: MBridgeIds?)
    fun onLoadCampaignSuccess(p0: MBridgeIds?)
    fun onResourceLoadFail(p0: MBridgeIds?, p1: String?)
    fun onAdShow(p0: MBridgeIds?)
    fun onAdClose(p0: MBridgeIds?, p1: RewardInfo?)
    fun onShowFail(p0: MBridgeIds?, p1: String?)
    fun onVideoComplete(p0: MBridgeIds?)
    fun onEndcardShow(p0: MBridgeIds?)
    fun onAdClicked(p0: MBridgeIds?)
    fun onAdCloseWithNIReward(p0: MBridgeIds?, p1: RewardInfo?)
}

class MBBidNewInterstitialHandler(context: Context, placementId: String, unitId: String) {
    /**
     * Always false here: loadFromBid loads nothing and calls no listener, unlike Mintegral's
     * handler.
     */
    val isBidReady: Boolean get() = false
    fun setInterstitialVideoListener(listener: NewInterstitialListener?) {}
    fun loadFromBid(token: String) {}
    fun showFromBid() {}
    fun getRequestId(): String? = null
}
