/*
 * Loads and hosts a Mintegral bidding banner. loadAd builds an MBBannerView from the shared
 * MBridgeIds and the bid token, and load results, clicks and full-screen transitions are forwarded
 * to the ViewAgent. The view starts hidden and is passed to scheduleViewDestroy on dispose.
 * destroyView releases any MBBannerView it is given.
 */
package com.cleversolutions.adapters.mintegral

import android.view.View
import android.view.ViewGroup
import com.adcolony.sdk.d1_2
import com.cleversolutions.ads.mediation.ViewAgent
import com.mbridge.msdk.out.BannerAdListener
import com.mbridge.msdk.out.BannerSize
import com.mbridge.msdk.out.MBBannerView
import com.mbridge.msdk.out.MBridgeIds

internal class MintegralBannerAd(val ids: MBridgeIds, val bannerSize: BannerSize) :
    ViewAgent(), BannerAdListener {

    private var bannerView: MBBannerView? = null

    override fun getAdView(): View? {
        return bannerView
    }

    override fun destroyView(view: Any?) {
        super.destroyView(view)
        (view as? MBBannerView)?.release()
    }

    override fun getSdkVersion(): String {
        return "MAL_16.4.41"
    }

    override fun getRequestId(): String? {
        return bannerView?.getRequestId()
    }

    override fun loadAd() {
        val context = context
        val view = MBBannerView(context)
        view.visibility = View.GONE
        view.init(bannerSize, ids.getPlacementId(), ids.getUnitId())
        view.setRefreshTime(0)
        view.setAllowShowCloseBtn(false)
        view.setBannerAdListener(this)
        // Banner size is in dp; multiplying by density gives pixels, e.g. 320x50 at density 2.0
        // becomes 640x100.
        val density = context.resources.displayMetrics.density
        view.layoutParams = ViewGroup.LayoutParams(
            (bannerSize.width * density).toInt(),
            (bannerSize.height * density).toInt()
        )
        bannerView = view
        // The token was copied into the shared ids by MintegralBidAd.createAd before this agent
        // was created.
        view.loadFromBid(ids.getBidToken())
    }

    override fun startLoading() {
        performLoad()
    }

    override fun onLoadSuccessed(p0: MBridgeIds?) {
        onAdLoaded()
    }

    override fun onLoadFailed(p0: MBridgeIds?, p1: String?) {
        val bidError = d1_2.f(p1)
        postWithDelay(bidError.message, bidError.code, -1f)
    }

    override fun onLogImpression(p0: MBridgeIds?) {
    }

    override fun onClick(p0: MBridgeIds?) {
        onAdClicked()
    }

    override fun onLeaveApp(p0: MBridgeIds?) {
    }

    override fun showFullScreen(p0: MBridgeIds?) {
        // shownFlag follows the banner's full-screen state: set here and cleared again in
        // closeFullScreen.
        shownFlag.set(true)
    }

    override fun closeFullScreen(p0: MBridgeIds?) {
        shownFlag.set(false)
    }

    override fun onCloseBanner(p0: MBridgeIds?) {
    }

    override fun dispose() {
        super.dispose()
        // The view is handed over before the field is cleared, so it can still be destroyed after
        // this agent drops its reference.
        scheduleViewDestroy(bannerView)
        bannerView = null
    }
}
