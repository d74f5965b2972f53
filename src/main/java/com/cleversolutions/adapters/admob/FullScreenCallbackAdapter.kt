/*
 * Relays full-screen events of an app open ad to an AdCallback: dismissal closes, a show failure
 * passes the error message, and the shown event hands over the AppOpenAgent itself.
 */
package com.cleversolutions.adapters.admob

import com.cleversolutions.ads.AdCallback
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.FullScreenContentCallback

internal class FullScreenCallbackAdapter(
    private val callback: AdCallback,
    private val agent: AppOpenAgent
) : FullScreenContentCallback() {

    override fun onAdDismissedFullScreenContent() {
        callback.onClosed()
    }

    override fun onAdFailedToShowFullScreenContent(error: AdError) {
        callback.onShowFailed(error.message)
    }

    override fun onAdShowedFullScreenContent() {
        callback.onShown(agent)
    }
}
