/*
 * Tracks one ad presentation as a bit set in state, and turns agent events into logs, analytics
 * events and AdCallback calls posted to the main thread. Bit 1 marks the ad as shown and bit 2
 * marks the impression as reported, so onShown, ensureImpression and sendImpression together
 * report the paid impression at most once. onClose and onShowError set state to 7, which sets
 * every bit, so later shown or impression calls return early. Subclasses override the close, click
 * and error hooks and call back into these methods.
 */
package com.cleversolutions.internal.content

import android.os.Bundle
import androidx.annotation.WorkerThread
import com.cleversolutions.ads.AdCallback
import com.cleversolutions.ads.ImpressionCallback
import com.cleversolutions.ads.mediation.MediationAgent
import com.cleversolutions.ads.mediation.ViewAgent
import com.cleversolutions.internal.mediation.BidCallback
import com.cleversolutions.internal.services.Session
import kotlin.math.roundToLong

internal abstract class AgentContent(
        @JvmField val controller: BidCallback,
        @JvmField var callback: AdCallback?
) {
    /**
     * Bit set: 1 means shown and 2 means impression reported. Bit 4 is read by
     * CasShowContent.onClose as completion. 7 means finished.
     */
    var state = 0

    /**
     * Call on Ad closed
     * Marks content as finished
     */
    open fun onClose(agent: MediationAgent) {
        state = 7

    }

    /**
     * Call on click to Ad if not handled click
     * Handled callback listener and logging
     */
    open fun onClick(agent: MediationAgent) {
        agent.logInfo("Click")
        logEvent("Click", agent)
        CallbackDispatcher(callback).post(CContent_onClicked, Unit)
    }

    @WorkerThread
    open fun onShowError(agent: MediationAgent, error: String) {
        state = 7
    }

    /**
     * Call on Ad shown if not handled show
     * Handled Paid event and Callback listener
     */
    fun onShown(agent: MediationAgent) {
        if (state and 1 == 1) return
        state = state or 1
        // The agent revenue is divided by 1000, so 2.5 becomes 0.0025. The retry count becomes the
        // impression type, and type 2 zeroes the revenue.
        val data = ImpressionData(agent, agent.revenue / 1000.0, agent.retryCount)
        data.creativeId?.let {
            agent.logInfo("Shown creative: $it")
        } ?: agent.logInfo("Shown")

        val dispatcher = CallbackDispatcher(callback)
        // A pending show, or an impression already sent, gets a plain onShown. Otherwise the
        // impression is claimed here, and shown and paid go out as one combined code.
        if (!agent.hasPendingShow
                && state and 2 != 2
        ) {
            state = state or 2
            agent.logInfo("Impression: ${Session.formatForPrice.format(data.revenue)}")
            data.reportPaid(agent.context)
            dispatcher.post(CContent_onShownWithImpression, data)
        } else {
            dispatcher.post(CContent_onShown, data)
        }
    }

    /**
     * Call Ad get impression and handled paid event
     * Handled Ad new impression revenue and paid listener
     */
    fun ensureImpression(agent: MediationAgent) {
        // Called from close, click and half refresh, so an ad that never got an impression in
        // onShown still reports exactly one.
        if (state and 2 != 2) {
            sendImpression(agent, agent.revenue / 1000.0, agent.retryCount)
        }
    }

    fun sendImpression(agent: MediationAgent, revenue: Double, retry: Int) {
        if (state and 2 == 2) return
        state = state or 2

        val data = ImpressionData(agent, revenue, retry)
        agent.logInfo("Impression: ${Session.formatForPrice.format(data.revenue)}")
        data.reportPaid(agent.context)
        // Only ImpressionCallback listeners get onPaid; revenue is reported above whatever the
        // listener type.
        callback.let {
            if (it is ImpressionCallback) {
                CallbackDispatcher(it).post(CContent_onPaid, data)
            }
        }
    }

    fun logEvent(action: String, agent: MediationAgent) {
        if (Session.disabled == true) return
        if (agent.sourceName.isEmpty()) return
        val manager = controller.manager ?: return
        val waterfall = manager.remoteSettings.waterfall
        val analytics = Session.analytics

        // Analytics priority flag for the kind of agent
        val flag = when {
            agent.sourceName == "LastPage" -> 4
            agent is ViewAgent -> 2
            else -> 1
        }
        // LastPage agents need priority bit 4, view agents bit 2 and all others bit 1, or no event
        // is sent.
        if (analytics.priority and flag == flag) {
            val data = Bundle()
            data.putString("ad", agent.adType.name)
            data.putString("action", action)
            data.putString("adapter", agent.unitName)
            if (action == "TryShow") {
                try {
                    // Retry count 2 logs price 0. Otherwise revenue is multiplied by 1000 and
                    // rounded, so 1.234 becomes 1234. roundToLong throws on NaN; the catch logs
                    // this and still sends the event without a price.
                    val priceCpm: Long = when {
                        agent.retryCount == 2 -> 0L
                        else -> (agent.revenue * 1000.0).roundToLong()
                    }
                    data.putLong("price", priceCpm)
                } catch (e: Throwable) {
                    logE(e, "Analytics cpm failed")
                }
            }
            if (!waterfall.isNullOrEmpty()) data.putString("waterfall", waterfall)
            analytics.sendEvent(data, "PSV_AdEvent")
        }
    }
}
