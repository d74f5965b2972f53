/*
 * Forwards AdMob full-screen and paid events from interstitial and rewarded ads to a
 * MediationAgent. The impression event, not a showed-content event, is what reports the ad as
 * shown, and show failures pass the error's string form.
 */
package com.cleversolutions.adapters.admob

import com.cleversolutions.ads.mediation.MediationAgent
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdValue
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.OnPaidEventListener

class FullScreenAgentListener(val agent: MediationAgent)
    : FullScreenContentCallback(), OnPaidEventListener {

    override fun onAdClicked() {
        agent.onAdClicked()
    }

    override fun onAdImpression() {
        agent.onAdShown()
    }

    override fun onAdFailedToShowFullScreenContent(adError: AdError) {
        agent.onShowFailed(adError.toString())
    }

    /**
     * Dismissal reports the close through postDelayedClose, which hands it to the shown content
     * after a short delay.
     */
    override fun onAdDismissedFullScreenContent() {
        agent.postDelayedClose()
    }

    override fun onPaidEvent(adValue: AdValue) {
        AdMobUtils.reportRevenue(agent, adValue)
    }
}
