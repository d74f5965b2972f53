// Stand-in for Mintegral SDK public classes (ids, banner, rewarded and native handlers, listeners), for compilation only.
package com.mbridge.msdk.out

import android.content.Context
import android.view.View
import android.widget.FrameLayout

class MBridgeIds(private val placementId: String, private val unitId: String) {
    private var bidToken = ""
    fun getPlacementId(): String = placementId
    fun getUnitId(): String = unitId
    fun getBidToken(): String = bidToken
    fun setBidToken(token: String) {
        bidToken = token
    }
}

class BannerSize(val type: Int, val width: Int, val height: Int)

class RewardInfo(val isCompleteView: Boolean)

class Frame

interface BannerAdListener {
    fun onLoadSuccessed(p0: MBridgeIds?)
    fun onLoadFailed(p0: MBridgeIds?, p1: String?)
    fun onLogImpression(p0: MBridgeIds?)
    fun onClick(p0: MBridgeIds?)
    fun onLeaveApp(p0: MBridgeIds?)
    fun showFullScreen(p0: MBridgeIds?)
    fun closeFullScreen(p0: MBridgeIds?)
    fun onCloseBanner(p0: MBridgeIds?)
}

class MBBannerView(context: Context) : FrameLayout(context) {
    fun init(size: BannerSize, placementId: String, unitId: String) {}
    fun setRefreshTime(seconds: Int) {}
    fun setAllowShowCloseBtn(allow: Boolean) {}
    fun setBannerAdListener(listener: BannerAdListener?) {}
    /**
     * Does nothing here, so no banner listener callback comes, unlike Mintegral's view.
     */
    fun loadFromBid(token: String) {}
    fun getRequestId(): String? = null
    fun release() {}
}

interface RewardVideoListener {
    fun onLoadSuccess(p0: MBridgeIds?)
    fun onVideoLoadSuccess(p0: MBridgeIds?)
    fun onVideoLoadFail(p0: MBridgeIds?, p1: String?)
    fun onAdShow(p0: MBridgeIds?)
    fun onAdClose(p0: MBridgeIds?, p1: RewardInfo)
    fun onShowFail(p0: MBridgeIds?, p1: String?)
    fun onVideoComplete(p0: MBridgeIds?)
    fun onEndcardShow(p0: MBridgeIds?)
    fun onVideoAdClicked(p0: MBridgeIds?)
}

class MBBidRewardVideoHandler(context: Context, placementId: String, unitId: String) {
    /**
     * Always false here, as loadFromBid loads nothing and calls no listener, unlike Mintegral's
     * handler.
     */
    val isBidReady: Boolean get() = false
    fun setRewardVideoListener(listener: RewardVideoListener?) {}
    fun loadFromBid(token: String) {}
    fun showFromBid() {}
    fun getRequestId(): String? = null
}

interface NativeListener {
    interface NativeAdListener {
        fun onAdLoaded(p0: MutableList<Campaign>?, p1: Int)
        fun onAdLoadError(p0: String?)
        fun onLoggingImpression(p0: Int)
        fun onAdFramesLoaded(p0: MutableList<Frame>?)
        fun onAdClick(p0: Campaign?)
    }
}

interface OnMBMediaViewListener {
    fun onVideoStart()
    fun onVideoAdClicked(p0: Campaign?)
    fun onStartRedirection(p0: Campaign?, p1: String?)
    fun onFinishRedirection(p0: Campaign?, p1: String?)
    fun onRedirectionFailed(p0: Campaign?, p1: String?)
    fun onEnterFullscreen()
    fun onExitFullscreen()
}

class MBBidNativeHandler(properties: Map<String, Any>, context: Context) {
    fun setAdListener(listener: NativeListener.NativeAdListener?) {}
    /**
     * Loads nothing and calls no listener here, unlike Mintegral's handler.
     */
    fun bidLoad(token: String) {}
    fun registerView(view: View?, views: List<View>, campaign: Campaign) {}
    fun unregisterView(view: View, views: List<View>, campaign: Campaign?) {}
    fun bidRelease() {}

    companion object {
        /**
         * Returns an empty map here and ignores both ids, which Mintegral's version stores.
         */
        @JvmStatic
        fun getNativeProperties(placementId: String, unitId: String): MutableMap<String, Any> = HashMap()
    }
}
