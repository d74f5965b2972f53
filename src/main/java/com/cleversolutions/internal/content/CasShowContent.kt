/*
 * Runs one full-screen show attempt. show picks an activity and checks the manager, placement and
 * pause state. It then hands this content to the next ready unit, to a redirect to interstitial or
 * to a LastPage agent; if none is available it reports why nothing showed. Only one content counts
 * as on screen at a time, through the shared activeContent, which show sets and releaseAgent
 * clears. Agent results come back through onShowError, which retries with a fresh content, and
 * onClose, which posts completion, impression and close before resetState asks the controller to
 * load again.
 */
package com.cleversolutions.internal.content

import android.app.Activity
import android.os.Bundle
import android.util.Log
import androidx.annotation.WorkerThread
import com.adcolony.sdk.h4_2
import com.cleversolutions.ads.AdCallback
import com.cleversolutions.ads.AdType
import com.cleversolutions.ads.android.CAS
import com.cleversolutions.ads.mediation.MediationAgent
import com.cleversolutions.basement.ActionQueue
import com.cleversolutions.basement.TimeoutTask
import com.cleversolutions.internal.lastpagead.LastPageAgent
import com.cleversolutions.internal.mediation.BidCallback
import com.cleversolutions.internal.services.ActivityTracker
import com.cleversolutions.internal.services.Session
import java.util.concurrent.atomic.AtomicLong

internal class CasShowContent(
    controller: BidCallback,
    callback: AdCallback?
) : AgentContent(controller, callback) {
    private val pendingActions = ActionQueue<Runnable>()
    /**
     * Start time of the latest show call. A later show call reads it to spot an ad stuck on
     * screen.
     */
    private var shownAtMillis = 0L
    var currentAgent: MediationAgent? = null

    @WorkerThread
    override fun onShowError(agent: MediationAgent, error: String) {
        super.onShowError(agent, error)

        // The base call has already marked this content finished; only the active content goes on
        // to release and retry.
        if (activeContent != this) return
        agent.reportError("Show failed: $error")
        agent.scheduleRetry(-1, error)

        // A failed LastPage ad ends the attempt with a failure report. Any other agent is dropped,
        // and a fresh content with no activity tries the next unit, taking its activity from the
        // controller context or the top activity.
        if (agent is LastPageAgent) {
            releaseAgent(agent)
            reportFailure(0, null)
            resetState()
        } else {
            releaseAgent(agent)
            if (error.isNotEmpty()) logEvent("Fail:$error", agent)
            resetState()
            CasShowContent(controller, callback).show(null)
        }
    }

    override fun onClose(agent: MediationAgent) {
        // A close from a content that is no longer active only marks it finished.
        if (activeContent != this) return super.onClose(agent)

        releaseAgent(agent)
        Session.managerBridge?.timestamp = System.currentTimeMillis() + 10_000
        // Interstitials always complete and stamp lastShownTime for Throttle. Other types complete
        // only if bit 4 was set on state.
        if (controller.adType === AdType.Interstitial) {
            lastShownTime.set(System.currentTimeMillis())
            CallbackDispatcher(callback).post(CContent_onCompleted, Unit)
        } else if (state and 4 == 4) {
            agent.logInfo("Completed")
            CallbackDispatcher(callback).post(CContent_onCompleted, Unit)
        }
        ensureImpression(agent)
        // Marked finished only after completion and impression have read the state bits.
        super.onClose(agent)
        agent.logInfo("Closed")
        logEvent("Closed", agent)
        CallbackDispatcher(callback).post(CContent_onClosed, Unit)
        resetState()
    }

    /**
     * Nonzero codes are logged. A non-null msg also sends a CAS_Fail event when analytics priority
     * bit 0x10 is set.
     */
    internal fun reportFailure(code: Int, msg: String?) {
        val error = h4_2.d(code)
        if (code != 0) controller.logInfo("Show Failed: $error")
        CallbackDispatcher(callback).post(CContent_onShowFailed, error)
        if (msg != null) {
            val analytics = Session.analytics
            val ad = controller.adType.name
            if (analytics.priority and 0x10 == 16) {
                val data = Bundle()
                data.putString("ad", ad)
                data.putString("action", "ShowSkipped")
                data.putString("msg", msg)
                analytics.sendEvent(data, "CAS_Fail")
            }
        }
    }

    @WorkerThread
    fun show(activity: Activity?) {
        // A passed activity is saved on the controller. Otherwise the controller context or the
        // tracker's top activity is used, and with neither the attempt fails as NoContext.
        val showActivity = when {
            activity != null -> {
                controller.activity = activity
                activity
            }
            else -> controller.context as? Activity
                ?: (Session.activityWatcher as ActivityTracker).getTopActivity()
                ?: run {
                    Log.e("CAS", "${controller.getTypeName()} Activity to present ads are lost.")
                    reportFailure(0, "NoContext")
                    return
                }
        }
        val manager = controller.manager
        if (manager == null || !manager.initialized
            || !manager.isPlacementEnabled(controller.adType)
        ) {
            reportFailure(1002, null)
            return
        }

        // Set Current Timestamp
        val startAt = System.currentTimeMillis()
        shownAtMillis = startAt

        // Check active ad on screen
        activeContent?.apply {
            if (shownAtMillis + 10_000 >= startAt) {
                this@CasShowContent.reportFailure(
                    2002,
                    "Displayed:" + currentAgent?.sourceName
                )
                return
            }
            Log.e(
                "CAS", "Visible ads skipped after timeout: " +
                        (this@CasShowContent.shownAtMillis - shownAtMillis)
            )
            reportFailure(0, null)
        }

        if (Session.isPaused()) {
            reportFailure(2003, "AppPaused")
            return
        }

        // Try show ad
        val nextAgent = controller.takeNextUnit(false)
        if (nextAgent != null) {
            // activeContent is set before the agent shows, so callbacks from the agent pass the
            // active check.
            activeContent = this
            currentAgent = nextAgent
            logEvent("TryShow", nextAgent)
            nextAgent.show(this)
            return
        }
        val adType = controller.adType
        // A null redirect setting counts as enabled; the redirected show uses the interstitial
        // manager with the same callback.
        if (adType == AdType.Rewarded && CAS.settings.redirectToInterstitial != false
                && manager.isPlacementEnabled(AdType.Interstitial)
        ) {
            controller.logInfo("Ad not ready. But impression redirected to Interstitial Ad")
            CasShowContent(manager.interstitialManager, callback)
                .show(showActivity)
            return
        }
        val lastPgRule = manager.lastPageContent
        val useWaterfall = controller.waterfall
        if (lastPgRule != null) {
            // Present LastPage Ad if have this ad
            val activeAgent = LastPageAgent(lastPgRule, useWaterfall)
            activeContent = this
            currentAgent = activeAgent
            logEvent("TryShow", activeAgent)
            activeAgent.show(this)
            return
        }

        // Nothing could show, so the reason is chosen. No units at all gives NoConfig. A waterfall
        // past its end, with no bid result and no running bid job, gives NoNet or NoFill depending
        // on the network. Anything else is still loading.
        releaseAgent(currentAgent)
        val units = useWaterfall.units
        val bidding = controller.biddingRequest
        if (units.isEmpty() && bidding.units.isEmpty()) {
            reportFailure(6, "NoConfig")
        } else if (useWaterfall.unitIndex >= units.size
            && bidding.result == null && !bidding.job.isActive
        ) {
            when {
                !Session.networkChecker.isAvailable() -> {
                    reportFailure(2,
                        "NoNet")
                }
                else -> {
                    reportFailure(1001,
                        "NoFill")
                }
            }
        } else {
            reportFailure(1001,
                "Loading")
        }
        resetState()
    }

    private fun releaseAgent(agent: MediationAgent?) {
        // The shared active state is cleared first, so later callbacks to this content fail the
        // active check.
        activeContent = null
        currentAgent = null
        timeoutTask?.cancel()
        timeoutTask = null

        agent?.apply {
            contentListener = null
            disposeSafely()
            manager?.removeAgent(this)
        }
        pendingActions.clear()

        // A negative loading mode counts as 2. Mode 5 puts the controller in state 3 and reports a
        // load failure right away instead of reloading.
        val retryStatus = when {
            CAS.settings.loadingMode < 0 -> 2
            else -> CAS.settings.loadingMode
        }
        if (retryStatus == 5) {
            controller.state = 3
            val error = h4_2.d(1001)
            controller.manager?.callOnLoadFailedMainThread(controller.adType, error)
        }
    }

    private fun resetState() {
        val retryStatus = when {
            CAS.settings.loadingMode < 0 -> 2
            else -> CAS.settings.loadingMode
        }
        // If retry status 5 then already call onLoadFailedMainThread()
        if (retryStatus != 5) {
            // A controller in state 4 keeps its state; any other state is reset before the new
            // request.
            if (controller.state != 4) {
                controller.state = 0
            }
            controller.requestAd()
        }
    }

    companion object {
        /**
         * Shared by every instance, so across all ad types only one content counts as on screen
         * and only one timeout slot exists.
         */
        var activeContent: CasShowContent? = null
        var timeoutTask: TimeoutTask? = null
        private val lastShownTime = AtomicLong()
    }

    internal object Throttle {
        /**
         * The interval is in seconds, a negative value reads as 0, and anything below 1 is always
         * allowed. For example, with an interval of 30 and the last interstitial closed at 100000
         * ms, a check at 120000 gives 130000 ≥ 120000, so it is blocked until after 130000.
         */
        val isAllowed: Boolean
            get() {
                val lastTime = CAS.settings.interstitialInterval
                val throttle: Long = if (lastTime < 0) 0 else lastTime.toLong()
                return !(throttle >= 1
                        && lastShownTime.get() + throttle * 1000 >= System.currentTimeMillis())
            }
    }
}
