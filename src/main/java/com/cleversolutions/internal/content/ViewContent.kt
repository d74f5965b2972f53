/*
 * Binds one banner ViewAgent to the shown and impression tracking in AgentContent, and registers
 * itself as that agent's content listener when built. The callback is null, so nothing is posted
 * to a listener and only logs, revenue and analytics remain.
 */
package com.cleversolutions.internal.content

import android.view.View
import androidx.annotation.MainThread
import com.cleversolutions.ads.mediation.MediationAgent
import com.cleversolutions.ads.mediation.ViewAgent
import com.cleversolutions.internal.impl.BannerView
import com.cleversolutions.internal.mediation.BidCallback

internal class ViewContent(
        val adController: ViewAgent,
        controller: BidCallback
) : AgentContent(controller, null) {

    init {
        adController.contentListener = this
    }

    // What the banner view reads and calls on its ad: owner, flags (1 = shown), show, refresh, destroy.
    var owner: BannerView? = null
    var flags = 0

    fun show(agent: MediationAgent) {
        flags = flags or 1
        onShown(agent)
    }

    /**
     * A half refresh or a click reports the impression if show did not, and never more than once.
     */
    fun notifyHalfRefresh(agent: MediationAgent) = ensureImpression(agent)

    fun destroy() = adController.disposeSafely()

    override fun onClick(agent: MediationAgent) {
        // The impression check runs on the bound agent, not the argument, and comes before the
        // click is logged and posted.
        ensureImpression(adController)
        super.onClick(agent)
    }

    @MainThread
    fun hide(container: BannerView) {
        val agent = adController
        // An already hidden view is skipped, so onDetached is not repeated. A failure in detaching
        // or clearing the container is reported and the remaining steps still run.
        if (agent.getAdView()?.visibility == View.GONE) return
        try {
            agent.logEvent("Hidden agent", true)
            agent.onDetached()
        } catch (e: Throwable) {
            agent.reportError("Exception on pause: $e")
        }
        agent.getAdView()?.visibility = View.GONE
        try {
            container.removeAllViewsInLayout()
        } catch (e: Throwable) {
            agent.reportError("Remove all child: $e")
        }
    }
}
