// Stand-in for the CAS AdMob native ad data wrapper, for compilation only.
package com.cleversolutions.adapters.admob

import android.content.Context
import android.view.View
import com.cleversolutions.ads.mediation.NativeAdData
import com.google.android.gms.ads.nativead.MediaView
import com.google.android.gms.ads.nativead.NativeAd

internal class NativeAdWrapper(val nativeAd: NativeAd) : NativeAdData() {
    override fun createView(context: Context): View = MediaView(context)
}
