/*
 * Loads one Mintegral bidding native ad and renders it in a NativeAdView. loadAd requests a single
 * campaign, with video support chosen from the ad height. onAdLoaded takes the first campaign,
 * wraps it in MintegralNativeAssets, binds the view and registers its clickable views with the
 * handler before reporting the load. Impressions report revenue, and clicks on the ad or its video
 * report clicks. dispose unregisters the views and releases the bid handler.
 */
package com.cleversolutions.adapters.mintegral

import android.view.View
import com.adcolony.sdk.d1_2
import com.cleversolutions.ads.mediation.ViewAgent
import com.cleversolutions.ads.nativead.NativeAdView
import com.mbridge.msdk.out.Campaign
import com.mbridge.msdk.out.Frame
import com.mbridge.msdk.out.MBBidNativeHandler
import com.mbridge.msdk.out.MBridgeIds
import com.mbridge.msdk.out.NativeListener
import com.mbridge.msdk.out.OnMBMediaViewListener

internal class MintegralNativeAd(val ids: MBridgeIds) : ViewAgent(),
    NativeListener.NativeAdListener, OnMBMediaViewListener {

    private var nativeHandler: MBBidNativeHandler? = null
    /**
     * Kept so that dispose unregisters with the same campaign and getRequestId can return its id.
     */
    private var campaign: Campaign? = null
    private var nativeAdView: NativeAdView? = null

    override fun getAdView(): View? {
        return nativeAdView
    }

    override fun getRequestId(): String? {
        return campaign?.id
    }

    override fun getSdkVersion(): String {
        return "MAL_16.4.41"
    }

    override fun loadAd() {
        val props = MBBidNativeHandler.getNativeProperties(
            ids.getPlacementId(),
            ids.getUnitId()
        )
        props["ad_num"] = 1
        // Video is allowed only above 120 in height, e.g. 250 gives true and 50 gives false; the
        // same test sets hasVideo on the assets.
        props["videoSupport"] = adSize.height > 120
        val handler = MBBidNativeHandler(props, context.applicationContext)
        handler.setAdListener(this)
        handler.bidLoad(ids.getBidToken())
        nativeHandler = handler
    }

    override fun startLoading() {
        performLoad()
    }

    override fun onAdLoaded(p0: MutableList<Campaign>?, p1: Int) {
        // A null or empty list is reported as a load error before any view is built.
        if (p0.isNullOrEmpty()) {
            postWithCode(3)
            return
        }
        val context = context
        // Only the first campaign is used, matching ad_num 1 in loadAd.
        val data = p0[0]
        campaign = data
        logInfo(
            "Additional Native info: \n drawable=${data.bigDrawable != null}\n" +
                    " url=${data.imageUrl}\n ratingNumber=${data.numberRating}"
        )
        val assets = MintegralNativeAssets(data, context, adSize.height > 120, this)
        val view = NativeAdView(context)
        view.bindNativeAd(assets, adSize)
        // Clickable views are registered with the campaign before onAdLoaded signals the load.
        nativeHandler?.registerView(null, view.clickableViews, data)
        nativeAdView = view
        onAdLoaded()
    }

    override fun onAdLoadError(p0: String?) {
        val bidError = d1_2.f(p0)
        postWithDelay(bidError.message, bidError.code, -1f)
    }

    override fun onLoggingImpression(p0: Int) {
        // Revenue is divided by 1000 before reporting, e.g. 2.5 is reported as 0.0025.
        reportRevenue(revenue / 1000.0, 1)
    }

    override fun onAdFramesLoaded(p0: MutableList<Frame>?) {
    }

    override fun onAdClick(p0: Campaign?) {
        onAdClicked()
    }

    override fun onVideoStart() {
    }

    override fun onVideoAdClicked(p0: Campaign?) {
        onAdClicked()
    }

    override fun onStartRedirection(p0: Campaign?, p1: String?) {
    }

    override fun onFinishRedirection(p0: Campaign?, p1: String?) {
    }

    override fun onRedirectionFailed(p0: Campaign?, p1: String?) {
    }

    override fun onEnterFullscreen() {
    }

    override fun onExitFullscreen() {
    }

    override fun dispose() {
        super.dispose()
        nativeHandler?.run {
            // The field is cleared first; then the listener is removed, and the views are
            // unregistered with the same campaign before bidRelease.
            nativeHandler = null
            setAdListener(null)
            nativeAdView?.let { view ->
                unregisterView(view, view.clickableViews, campaign)
            }
            bidRelease()
        }
        nativeAdView = null
        campaign = null
    }
}
