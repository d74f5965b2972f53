// Stand-in for the CAS native ad view, for compilation only.
package com.cleversolutions.ads.nativead

import android.content.Context
import android.view.View
import android.widget.FrameLayout
import com.cleversolutions.ads.AdSize
import com.cleversolutions.ads.mediation.NativeAdData

open class NativeAdView(context: Context) : FrameLayout(context) {
    var headlineView: View? = null
    var bodyView: View? = null
    var mediaView: View? = null
    var callToActionView: View? = null
    var iconView: View? = null
    var advertiserView: View? = null
    var storeView: View? = null
    var priceView: View? = null
    var starRatingView: View? = null
    val clickableViews: List<View> get() = emptyList()

    fun bindNativeAd(data: NativeAdData, size: AdSize) {}
}
