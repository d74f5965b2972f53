// Stand-in for the CAS public API types (ad types, sizes, callbacks, settings), members as the CAS files use them.
package com.cleversolutions.ads

import android.content.Context

enum class AdType(val flag: Int, val typeIndex: Int) {
    Banner(1, 0), Interstitial(2, 1), Rewarded(4, 2), None(0, -1);

    fun toFlag(): Int = flag
}

data class AdSize(val width: Int, val height: Int, val type: Int) {
    val sizeType: Int get() = type
    val isAdaptive: Boolean get() = type == 2
    val isInline: Boolean get() = type == 3
    val widthDp: Int get() = width
    val maxHeightDp: Int get() = height

    fun standardSize(): AdSize? = when {
        width == 728 && height == 90 -> LEADERBOARD
        width == 300 && height == 250 -> MEDIUM_RECTANGLE
        height == 50 -> BANNER
        else -> null
    }

    fun getWidth(context: Context): Int = (width * context.resources.displayMetrics.density).toInt()
    fun getHeight(context: Context): Int = (height * context.resources.displayMetrics.density).toInt()

    companion object {
        @JvmField val BANNER = AdSize(320, 50, 0)
        @JvmField val LEADERBOARD = AdSize(728, 90, 0)
        @JvmField val MEDIUM_RECTANGLE = AdSize(300, 250, 0)
        @JvmField val Banner = BANNER
        @JvmField val Leader = LEADERBOARD
        @JvmField val MRec = MEDIUM_RECTANGLE
    }
}

interface AdCallback {
    fun onShown(ad: AdImpression)
    fun onShowFailed(message: String)
    fun onClicked()
    fun onComplete()
    fun onClosed()
}

interface ImpressionCallback : AdCallback {
    fun onPaid(ad: AdImpression)
}

interface AdImpression {
    val adType: AdType
    val sourceName: String
    val placement: String
    val unitName: String
    val index: Int
    val rawPrice: Double
    val revenueMillis: Double
    val creativeId: String?
    val isPaid: Boolean
}

interface AdInstance : AdImpression {
    val networkLabel: String
    val durationMs: Double
    val adapterInfo: String?
    val className: String
    val version: String
    val sdkId: Int
    val revenue: Double
    fun isCached(): Boolean = false
    fun isReady(): Boolean = isCached()
    fun getResponseId(): String? = null
    fun getSdkVersion(): String = ""
    fun getRequestId(): String? = null
    fun getNetworkName(): String = className
    override val sourceName: String get() = className
    override val placement: String get() = ""
    override val unitName: String get() = networkLabel
    override val index: Int get() = 0
    override val rawPrice: Double get() = revenue
    override val revenueMillis: Double get() = revenue
    override val creativeId: String? get() = null
    override val isPaid: Boolean get() = false
}

class AdError(val code: Int) {
    val message: String get() = com.adcolony.sdk.h4_2.d(code)
    override fun toString(): String = message
}

interface AdLoadCallback {
    fun onAdLoaded(type: AdType)
    fun onAdFailedToLoad(type: AdType, error: String?)
}

interface LoadAdCallback {
    fun onLoaded()
    fun onError(error: AdError)
}

interface AdEventCallback {
    fun onShown()
}

interface InitializationListener {
    fun onCASInitialized(result: InitializationResult)
}

typealias AdEvent = InitializationResult

class InitializationResult(val error: String?, val manager: MediationManager)

interface AdsSettings {
    val adLoadLimit: Int
    val loadingMode: Int get() = adLoadLimit
    val bannerInterval: Int
    val autoBannerRefreshInterval: Int get() = bannerInterval
    val bannerRefreshInterval: Int get() = bannerInterval
    val interstitialInterval: Int
    val testMode: Boolean?
    val redirectToInterstitial: Boolean? get() = testMode
    val debugMode: Boolean? get() = testMode
    val testDeviceIDs: Set<String> get() = emptySet()
}

typealias AdSettings = AdsSettings

class LastPageAdContent(
    val headline: String,
    val adText: String,
    val destinationURL: String,
    val imageURL: String,
    val iconURL: String
)

class ConsentFlow(val isEnabled: Boolean)

abstract class AppOpenAd

typealias AdManager = AppOpenAd

interface AdListener

interface AdInfo

interface BannerContract {
    var adListener: AdListener?
    var size: AdSize
    var manager: MediationManager?
    fun isAutoloadEnabled(): Boolean
    fun loadAd()
}
