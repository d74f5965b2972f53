/*
 * Copies an ad's impression fields when built and computes the revenue to report. reportPaid then
 * sends that revenue to the session and, depending on analytics priority bits, to analytics
 * events. The type argument carries the agent retry count: type 2 yields zero revenue and no
 * analytics events, though Session.reportRevenue is still called.
 */
package com.cleversolutions.internal.content

import android.content.Context
import android.os.Bundle
import com.cleversolutions.ads.AdImpression
import com.cleversolutions.ads.AdType
import com.cleversolutions.internal.services.Session

internal class ImpressionData(ad: AdImpression, revenue: Double, val type: Int) : AdImpression {
    override val adType: AdType = ad.adType
    override val sourceName: String = ad.sourceName
    override val placement: String = ad.placement
    override val unitName: String = ad.unitName
    override val index: Int = ad.index
    override val rawPrice: Double = ad.rawPrice

    /**
     * If priority bit 512 is clear and bit 128 or 256 is set, the multiplier is 1.0; otherwise it
     * is the analytics threshold. The result is rounded to six places: 1.0 × 0.00123456789 gives
     * rint(1234.56789) = 1235, so 0.001235.
     */
    val revenue: Double = if (type == 2) 0.0 else {
        val analytics = Session.analytics
        val multiplier = if (analytics.priority and 512 != 512 && analytics.priority and 384 != 0) 1.0
        else analytics.threshold.toDouble()
        Math.rint(multiplier * revenue * 1E06) / 1E06
    }
    override val revenueMillis: Double = this.revenue * 1000

    /**
     * A throwing creativeId getter on the ad is logged and read as null, so the impression is
     * still built.
     */
    override val creativeId: String? = try {
        ad.creativeId
    } catch (e: Throwable) {
        logE(e, "[${ad.sourceName}] Get creative ID failed")
        null
    }
    override val isPaid = true

    fun reportPaid(context: Context) {
        if (Session.disabled == true) return
        val network = sourceName
        // Empty or LastPage sources report nothing, not even the session revenue.
        if (network.isEmpty() || network == "LastPage") return
        val currency = "USD"
        val value = revenue
        // Report Estimated Advertising Revenue
        Session.reportRevenue(context, value)
        val analytics = Session.analytics

        // Bit 256 sends ad_impression and bit 128 sends CAS_Impression, both with the same bundle.
        // With neither bit set only the session revenue report happens.
        if (type != 2) {
            val reportCas = analytics.priority and 128 == 128
            val reportAd = analytics.priority and 256 == 256
            if (!reportCas && !reportAd) return
            val data = Bundle()
            data.putString("ad_platform", "CAS")
            data.putString("ad_source", network)
            data.putString("ad_format", adType.name)
            data.putString("ad_unit_name", unitName)
            data.putString("currency", currency)
            data.putDouble("value", value)
            if (reportAd) {
                analytics.sendEvent(data, "ad_impression")
            }
            if (reportCas) {
                analytics.sendEvent(data, "CAS_Impression")
            }
        }
    }
}
