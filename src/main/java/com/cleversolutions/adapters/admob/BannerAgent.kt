/*
 * Adapts an AdMob banner view to the mediation ViewAgent. startLoading creates the AdView once
 * from the application context, settles the refresh flag and marks the load start. requestAd then
 * sets size, unit, listener and paid-event reporting on that view and loads it. Load, click and
 * failure events are forwarded to the agent, attach and detach resume and pause the view, and
 * disposal hands the view to destroyLater and forgets it.
 */
package com.cleversolutions.adapters.admob

import android.graphics.Color
import android.view.View
import androidx.annotation.MainThread
import com.cleversolutions.ads.android.CAS
import com.cleversolutions.ads.mediation.ViewAgent
import com.cleversolutions.internal.services.ActivityTracker
import com.cleversolutions.internal.services.Sdk
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdValue
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.BaseAdView
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.OnPaidEventListener

class BannerAgent(
    private val adUnit: String,
    private val requestBuilder: AdRequest.Builder
): ViewAgent(false), OnPaidEventListener {

    private var adView: BaseAdView? = null
    private val ignoreRefreshInterval = false

    init {
        canRefreshAd = true
    }

    /**
     * Any object may arrive here; only AdView instances are destroyed.
     */
    override fun destroyView(view: Any?) {
        super.destroyView(view)
        if (view is AdView) {
            view.destroy()
        }
    }

    @MainThread
    override fun requestAd() {
        // Requires startLoading to have created the view first; otherwise this throws.
        val nativeView = adView!!
        // If the system keeps the view hidden after this assignment, the request is aborted by
        // throwing rather than loading into a hidden view.
        nativeView.visibility = View.VISIBLE
        if (nativeView.visibility != View.VISIBLE) {
            throw Error("Ad blocked by OS")
        }
        nativeView.setBackgroundColor(Color.TRANSPARENT)

        val size = adSize
        // Adaptive and inline sizes take priority over sizeType; for example a size that is
        // neither adaptive nor inline with sizeType 2 yields MEDIUM_RECTANGLE, and sizeType 0
        // falls through to BANNER.
        val adSize = when {
            size.isAdaptive -> AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(
                            (Sdk.contextService as ActivityTracker).requireApplication(), size.widthDp
            )
            size.isInline -> AdSize.getInlineAdaptiveBannerAdSize(
                size.widthDp, size.maxHeightDp
            )
            sizeType == 1 -> AdSize.LEADERBOARD
            sizeType == 2 -> AdSize.MEDIUM_RECTANGLE
            else -> AdSize.BANNER
        }
        nativeView.setAdSize(adSize)
        nativeView.setAdUnitId(adUnit)
        nativeView.setAdListener(object : AdListener() {
            override fun onAdClicked() {
                this@BannerAgent.onAdClicked()
            }

            override fun onAdFailedToLoad(error: LoadAdError) {
                AdMobUtils.reportLoadError(this@BannerAgent, error)
            }

            override fun onAdLoaded() {
                this@BannerAgent.onAdLoaded()
            }
        })
        // The agent itself receives paid events, which go to AdMobUtils.reportRevenue.
        nativeView.onPaidEventListener = this
        nativeView.loadAd(requestBuilder.build())
    }

    override fun startLoading() {
        // The view is created once and reused across refreshes until onDisposing clears it.
        if (adView == null) {
            adView = AdView((Sdk.contextService as ActivityTracker).requireApplication())
        }
        if (!ignoreRefreshInterval) {
            // For example an interval of 10 sets shortRefreshInterval to true, while 45 or -1
            // leave it false.
            val interval = CAS.settings.bannerRefreshInterval
            // A negative interval falls back to 30 seconds
            shortRefreshInterval = (if (interval < 0) 30 else interval) < 30
        }
        markLoadStart()
    }

    override fun getAdView() = adView

    override fun onAttached() {
        adView?.resume()
    }

    override fun onDetached() {
        adView?.pause()
    }

    override fun getResponseId(): String? = adView?.responseInfo?.responseId

    override fun getSdkVersion(): String = "22.1.0"

    override fun onPaidEvent(adValue: AdValue) {
        AdMobUtils.reportRevenue(this, adValue)
    }

    override fun onDisposing() {
        super.onDisposing()
        destroyLater(adView)
        adView = null
    }

}
