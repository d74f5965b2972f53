// Stand-in for Google Mobile Ads native ad classes, for compilation only (native loads go through AdLoader, which answers no fill).
package com.google.android.gms.ads.nativead

import android.content.Context
import android.view.View
import android.widget.FrameLayout
import com.google.android.gms.ads.OnPaidEventListener
import com.google.android.gms.ads.ResponseInfo
import com.google.android.gms.ads.VideoOptions

abstract class NativeAd {
    var onPaidEventListener: OnPaidEventListener? = null
    val responseInfo: ResponseInfo? = null
    abstract fun destroy()

    interface OnNativeAdLoadedListener {
        fun onNativeAdLoaded(nativeAd: NativeAd)
    }
}

class NativeAdOptions private constructor() {
    class Builder {
        fun setVideoOptions(options: VideoOptions) = this
        fun setAdChoicesPlacement(placement: Int) = this
        fun setRequestMultipleImages(multiple: Boolean) = this
        fun build() = NativeAdOptions()
    }

    companion object {
        const val ADCHOICES_TOP_RIGHT = 1
    }
}

class MediaView(context: Context) : FrameLayout(context)

class NativeAdView(context: Context) : FrameLayout(context) {
    var mediaView: MediaView? = null
    fun setHeadlineView(view: View) {}
    fun setBodyView(view: View) {}
    fun setCallToActionView(view: View) {}
    fun setIconView(view: View) {}
    fun setAdvertiserView(view: View) {}
    fun setStoreView(view: View) {}
    fun setPriceView(view: View) {}
    fun setStarRatingView(view: View) {}
    /**
     * Does nothing here, unlike Google Mobile Ads, which binds the ad to the registered asset
     * views.
     */
    fun setNativeAd(ad: NativeAd) {}
}
