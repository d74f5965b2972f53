/*
 * Loads an AdMob app open ad for the mediation layer and reports the outcome to a single
 * LoadAdCallback. load stores the callback, picks portrait or landscape, and starts
 * AppOpenAd.load. The anonymous load callback then sets or clears ad, records the response id,
 * notifies the stored callback and drops it. isReady and getResponseId read the state that this
 * load callback writes.
 */
package com.cleversolutions.adapters.admob

import android.content.Context
import android.util.Log
import com.cleversolutions.ads.AdError
import com.cleversolutions.ads.AdType
import com.cleversolutions.ads.LoadAdCallback
import com.cleversolutions.ads.mediation.BaseAgent
import com.cleversolutions.ads.mediation.MediationAppOpenAd
import com.cleversolutions.internal.mediation.NetworkInfo
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.appopen.AppOpenAd

internal class AppOpenAgent(
    private val adUnit: String,
    private val request: AdRequest.Builder
): BaseAgent(NetworkInfo("AdMob")), MediationAppOpenAd {

    private var ad: AppOpenAd? = null
    private var callback: LoadAdCallback? = null
    private var responseId: String? = null
    private var cpm: Double = 0.0

    init {
        retryCount = 2
    }

    override fun getResponseId(): String? = responseId

    override val adType get() = AdType.None

    override fun getSdkVersion(): String = "22.1.0"

    override val revenue: Double get() = cpm

    override fun isReady() = ad != null

    fun load(context: Context, landscape: Boolean, callback: LoadAdCallback?) {
        // Kept in a field because the result arrives later in the anonymous callback; a second
        // load before the first finishes replaces it, so the earlier caller is no longer notified.
        this.callback = callback
        val orientation = if (landscape) {
            AppOpenAd.APP_OPEN_AD_ORIENTATION_LANDSCAPE
        } else {
            AppOpenAd.APP_OPEN_AD_ORIENTATION_PORTRAIT
        }
        AppOpenAd.load(context, adUnit, request.build(), orientation, object : AppOpenAd.AppOpenAdLoadCallback() {
            override fun onAdFailedToLoad(error: LoadAdError) {
                // Clearing ad makes isReady false after a failed load, even if an earlier load had
                // succeeded.
                ad = null
                // Exceptions thrown by the caller's handler are logged and swallowed so they do
                // not escape into the SDK's callback.
                try {
                    this@AppOpenAgent.callback?.onError(AdError(error.code))
                } catch (e: Throwable) {
                    Log.e("CAS", "App Open Ad exception on loaded", e)
                }
                // Dropping the callback makes each load notify it at most once.
                this@AppOpenAgent.callback = null
            }

            override fun onAdLoaded(newAd: AppOpenAd) {
                ad = newAd
                responseId = newAd.responseInfo.responseId
                try {
                    this@AppOpenAgent.callback?.onLoaded()
                } catch (e: Throwable) {
                    Log.e("CAS", "App Open Ad exception on loaded", e)
                }
                this@AppOpenAgent.callback = null
            }
        })
    }

    companion object {
        const val UNSET_FLAG = 0
    }


}
