// Stand-in for Google Mobile Ads core classes (requests, errors, values, listeners, banner views); every load answers no fill.
package com.google.android.gms.ads

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.view.ViewGroup

class AdRequest private constructor() {
    class Builder {
        fun build(): AdRequest = AdRequest()
    }

    companion object {
        const val ERROR_CODE_INVALID_REQUEST = 0
        const val ERROR_CODE_NETWORK_ERROR = 2
        const val ERROR_CODE_NO_FILL = 3

        /** Answers a load on the main thread with the no-fill error. */
        internal fun answerNoFill(answer: (LoadAdError) -> Unit) {
            Handler(Looper.getMainLooper()).post {
                answer(LoadAdError(ERROR_CODE_NO_FILL, "No fill", "com.google.android.gms.ads"))
            }
        }
    }
}

open class AdError(val code: Int, val message: String, val domain: String) {
    override fun toString(): String = "Code: $code Message: $message"
}

class LoadAdError(code: Int, message: String, domain: String) : AdError(code, message, domain)

class ResponseInfo {
    val responseId: String? = null
}

class AdValue(val currencyCode: String, val valueMicros: Long, val precisionType: PrecisionType) {
    enum class PrecisionType { UNKNOWN, ESTIMATED, PUBLISHER_PROVIDED, PRECISE }
}

abstract class AdListener {
    open fun onAdClicked() {}
    open fun onAdFailedToLoad(error: LoadAdError) {}
    open fun onAdLoaded() {}
}

interface OnPaidEventListener {
    fun onPaidEvent(adValue: AdValue)
}

interface OnUserEarnedRewardListener {
    fun onUserEarnedReward(reward: com.google.android.gms.ads.rewarded.RewardItem)
}

abstract class FullScreenContentCallback {
    open fun onAdClicked() {}
    open fun onAdImpression() {}
    open fun onAdFailedToShowFullScreenContent(error: AdError) {}
    open fun onAdDismissedFullScreenContent() {}
    open fun onAdShowedFullScreenContent() {}
}

class AdSize(val width: Int, val height: Int) {
    companion object {
        @JvmField val BANNER = AdSize(320, 50)
        @JvmField val LEADERBOARD = AdSize(728, 90)
        @JvmField val MEDIUM_RECTANGLE = AdSize(300, 250)

        /**
         * Height is fixed at 50 here, unlike Google Mobile Ads, which sizes the anchored banner
         * from the device.
         */
        @JvmStatic
        fun getCurrentOrientationAnchoredAdaptiveBannerAdSize(context: Context, width: Int) = AdSize(width, 50)

        @JvmStatic
        fun getInlineAdaptiveBannerAdSize(width: Int, maxHeight: Int) = AdSize(width, maxHeight)
    }
}

abstract class BaseAdView(context: Context) : ViewGroup(context) {
    private var listener: AdListener? = null
    var onPaidEventListener: OnPaidEventListener? = null
    val responseInfo: ResponseInfo? = null

    fun setAdSize(size: AdSize) {}
    fun setAdUnitId(id: String) {}
    fun setAdListener(listener: AdListener) {
        this.listener = listener
    }
    fun loadAd(request: AdRequest) {
        // Always posts the no-fill error on the main thread, unlike Google Mobile Ads, which
        // fetches an ad.
        AdRequest.answerNoFill { listener?.onAdFailedToLoad(it) }
    }
    fun resume() {}
    fun pause() {}
    fun destroy() {}
    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {}
}

class AdView(context: Context) : BaseAdView(context)

class VideoOptions private constructor() {
    class Builder {
        fun setStartMuted(muted: Boolean) = this
        fun build() = VideoOptions()
    }
}

class AdLoader private constructor(private val listener: AdListener?) {
    fun loadAd(request: AdRequest) {
        // Native loads also answer no fill here, so the builder's native listener is never called.
        AdRequest.answerNoFill { listener?.onAdFailedToLoad(it) }
    }

    class Builder(context: Context, adUnit: String) {
        private var listener: AdListener? = null
        fun withNativeAdOptions(options: com.google.android.gms.ads.nativead.NativeAdOptions) = this
        fun forNativeAd(listener: com.google.android.gms.ads.nativead.NativeAd.OnNativeAdLoadedListener) = this
        fun withAdListener(listener: AdListener) = apply { this.listener = listener }
        fun build() = AdLoader(listener)
    }
}
