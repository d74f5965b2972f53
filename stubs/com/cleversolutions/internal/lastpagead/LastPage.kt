// Stand-in for the CAS last-page ad agents, for compilation only.
package com.cleversolutions.internal.lastpagead

import android.view.View
import com.cleversolutions.ads.LastPageAdContent
import com.cleversolutions.ads.mediation.MediationAgent
import com.cleversolutions.ads.mediation.ViewAgent
import com.cleversolutions.internal.mediation.MediationWaterfall

internal class LastPageAgent(val content: LastPageAdContent, waterfall: MediationWaterfall) : MediationAgent() {
    override fun startLoading() {}
    override fun onShowAd() {
        onShowFailed("Last page ad is not available")
    }
}

internal class LastPageNativeAd : ViewAgent() {
    override fun getAdView(): View? = null
    override fun startLoading() {}
}
