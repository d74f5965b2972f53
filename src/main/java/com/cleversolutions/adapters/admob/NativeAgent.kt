/*
 * Loads an AdMob native ad and presents it inside an AdMob NativeAdView. requestAd builds a fresh
 * NativeAdListener for each load and keeps it. When that listener reports a load, onAdLoaded binds
 * the ad to the SDK's own NativeAdView layout and wraps it so AdMob can track each asset view.
 * Disposal hands the listener a destroy request through the same posted run.
 */
package com.cleversolutions.adapters.admob

import android.view.View
import android.view.ViewGroup
import com.cleversolutions.ads.mediation.ViewAgent
import com.cleversolutions.basement.ThreadHelper
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.VideoOptions
import com.google.android.gms.ads.nativead.MediaView
import com.google.android.gms.ads.nativead.NativeAdOptions
import com.google.android.gms.ads.nativead.NativeAdView

internal class NativeAgent (
    private val adUnit: String,
    private val requestBuilder: AdRequest.Builder
): ViewAgent() {

    private var nativeListener: NativeAdListener? = null
    private var nativeAdView: NativeAdView? = null

    init {
        canRefreshAd = true
    }

    override fun requestAd() {
        val videoOptions = VideoOptions.Builder()
            .setStartMuted(true).build()
        val adOptions = NativeAdOptions.Builder()
            .setVideoOptions(videoOptions)
            .setAdChoicesPlacement(NativeAdOptions.ADCHOICES_TOP_RIGHT)
            // Size 2 is the medium rectangle
            .setRequestMultipleImages(sizeType == 2)
            .build()

        val listener = NativeAdListener(this)
        AdLoader.Builder(context, adUnit)
            .withNativeAdOptions(adOptions)
            .forNativeAd(listener)
            .withAdListener(listener)
            .build().loadAd(requestBuilder.build())
        // Kept so onAdLoaded, getResponseId and onDisposing reach the ad the listener received.
        nativeListener = listener
    }

    override fun startLoading() {
        markLoadStart()
    }

    override fun getAdView(): View? = nativeAdView

    override fun getResponseId(): String? {
        return nativeListener?.nativeAd?.responseInfo?.responseId
    }

    override fun getSdkVersion(): String = "22.1.0"

    override fun onAdLoaded() {
        // Yields null when no listener or no ad is present, which is then reported as an error.
        nativeAdView = nativeListener?.let { listener ->
            val context = context
            listener.nativeAd?.let { nativeAd ->
                nativeAd.onPaidEventListener = listener
                val clvView = com.cleversolutions.ads.nativead.NativeAdView(context)
                    .apply { bindNativeAd(NativeAdWrapper(nativeAd), adSize) }

                NativeAdView(context).apply {
                    // The wrapper copies the inner layout params, so both views take the same
                    // size.
                    layoutParams = ViewGroup.LayoutParams(clvView.layoutParams)

                    clvView.headlineView?.let { setHeadlineView(it) }
                    clvView.bodyView?.let { setBodyView(it) }
                    clvView.mediaView?.let {
                        // The inner media view must be an AdMob MediaView, otherwise this cast
                        // throws.
                        mediaView = it as MediaView
                    }
                    clvView.callToActionView?.let { setCallToActionView(it) }
                    clvView.iconView?.let { setIconView(it) }
                    clvView.advertiserView?.let { setAdvertiserView(it) }
                    clvView.storeView?.let { setStoreView(it) }
                    clvView.priceView?.let { setPriceView(it) }
                    clvView.starRatingView?.let { setStarRatingView(it) }

                    // The ad is attached after all asset views are registered, and the inner view
                    // becomes the wrapper's only child.
                    setNativeAd(nativeAd)
                    addView(clvView, clvView.layoutParams)
                }
            }
        }

        if (nativeAdView == null) {
            onError("Ad not found", 0, -1f)
        } else {
            super.onAdLoaded()
        }
    }

    override fun onDisposing() {
        super.onDisposing()
        nativeListener?.let {
            // Setting state 1 makes the posted run destroy the ad; a load report still waiting
            // under state 2 is replaced, since both share one field.
            it.state = 1
            ThreadHelper.post(it)
        }
        nativeListener = null
        nativeAdView = null
    }
}
