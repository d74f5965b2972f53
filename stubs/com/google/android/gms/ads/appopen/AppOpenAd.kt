// Stand-in for Google Mobile Ads app-open ad; a load answers no fill.
package com.google.android.gms.ads.appopen

import android.content.Context
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.ResponseInfo

class AppOpenAd private constructor() {
    val responseInfo: ResponseInfo = ResponseInfo()

    abstract class AppOpenAdLoadCallback {
        open fun onAdLoaded(ad: AppOpenAd) {}
        open fun onAdFailedToLoad(error: LoadAdError) {}
    }

    companion object {
        const val APP_OPEN_AD_ORIENTATION_PORTRAIT = 1
        const val APP_OPEN_AD_ORIENTATION_LANDSCAPE = 2

        @JvmStatic
        fun load(context: Context, adUnit: String, request: AdRequest, orientation: Int, callback: AppOpenAdLoadCallback) {
            // Always answers no fill, unlike Google Mobile Ads, which fetches an ad.
            AdRequest.answerNoFill { callback.onAdFailedToLoad(it) }
        }
    }
}
