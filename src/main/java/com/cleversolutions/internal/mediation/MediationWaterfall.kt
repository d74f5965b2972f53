/*
 * Drives a priority-tiered waterfall over units, replacing BaseAgent placeholders with
 * MediationAgent instances built by adapters from MediationRegistry. completeRequest resets
 * unitIndex and posts run, which walks units from there, skips units below the current priority,
 * stops at the floor price, and starts a load on the first eligible agent, tracking it in agents
 * by adapter class and in delayer. Results come back through onAgentLoaded and onAgentFailed. When
 * a pass ends, requestNext lowers priority and starts another pass, or hands control to
 * controller.resolveWinner.
 */
package com.cleversolutions.internal.mediation

import android.content.ActivityNotFoundException
import android.content.Context
import android.util.Log

import androidx.annotation.WorkerThread

import com.adcolony.sdk.h4_2
import com.cleversolutions.ads.AdType
import com.cleversolutions.ads.mediation.BaseAgent
import com.cleversolutions.ads.mediation.MediationAdapter
import com.cleversolutions.ads.mediation.MediationAgent
import com.cleversolutions.ads.mediation.WrapperCallback
import com.cleversolutions.basement.ThreadHelper
import com.cleversolutions.internal.services.MediationRegistry
import com.cleversolutions.internal.services.Sdk

import java.util.HashMap

import logging.TagLogger

internal class MediationWaterfall(
    private val adType: AdType,
    val units: Array<BaseAgent>,
    private var priority: Int,
    private val controller: BidCallback
) : Runnable, WrapperCallback, AgentListener, InitCallback {

    /**
     * Maps adapter class name to the agent currently loading for it, so checkAgent lets only one
     * agent per adapter class be in flight.
     */
    private val agents = HashMap<String, MediationAgent>()
    private val delayer = LoadTimeout()
    /**
     * Starts at units.size so run does nothing until completeRequest resets it to 0; any value at
     * or past units.size means the current pass is over.
     */
    var unitIndex = units.size

    val tag: String get() = controller.getTypeName() + " Waterfall"

    override fun getSize() = controller.getRequestConfig()
    override fun getAdType() = adType
    override fun onWrapperReady(wrapper: MediationAdapter) = run()
    override fun logUnit(message: String, unit: BaseAgent, error: Boolean) {
        if (Sdk.debugMode) {
            val log = "$tag [${unit.getIdentifier()}] $message"
            Log.println(if (error) Log.VERBOSE else Log.DEBUG, "CAS", log)
        }
    }

    override fun logError(message: String, unit: BaseAgent) {
        Log.w("CAS", "$tag [${unit.getIdentifier()}] $message")
    }

    /**
     * Runs after every initAgent and processAgent attempt, whatever the outcome; a unit left in
     * load state 8 also triggers controller.requestAd.
     */
    override fun releaseUnit(unit: BaseAgent) {
        controller.notifyUnitShown(unit, 2)
        if (unit.loadState == 8)
            controller.requestAd()
    }

    override fun getContext(): Context = controller.context

    /**
     * A success mid-pass cuts the pass short and lets requestNext decide whether a lower-priority
     * pass follows; after the pass, the controller resolves directly.
     */
    override fun onAgentLoaded(agent: MediationAgent) {
        removeAgent(agent)
        if (delayer.isTracking(agent)) delayer.cancel()
        controller.applyFloor(agent.revenue)
        if (unitIndex < units.size) {
            unitIndex = units.size
            requestNext(controller)
        } else {
            controller.resolveWinner()
        }
    }

    /**
     * Only the agent the delayer is watching resumes the walk, and run re-evaluates from the
     * current unitIndex; failures of other agents just free their adapter-class slot.
     */
    override fun onAgentFailed(agent: MediationAgent) {
        removeAgent(agent)
        if (delayer.isTracking(agent)) {
            delayer.cancel()
            run()
        }
    }

    @WorkerThread
    fun requestNext(callback: BidCallback) {
        // Debug-only snapshot, e.g. units in states 0 (cached), 3 and 7 print "+->".
        if (Sdk.debugMode && units.isNotEmpty()) {
            val output = StringBuilder().append(controller.getTypeName()).append(" Waterfall:")
            // One character per unit load state
            for (unit in units) {
                val mark = when (unit.loadState) {
                    0 -> if (unit.isAdCached()) '+' else '*'
                    1, 6 -> '_'
                    2 -> '~'
                    3 -> '-'
                    4 -> 'T'
                    7, 8 -> '>'
                    else -> '?'
                }
                output.append(mark)
            }
            Log.v("CAS", output.toString())
        }
        // While priority is positive each call lowers it and schedules another pass: starting at
        // 2, passes run with priority 1 then 0, and the third call resolves. A cached agent makes
        // the controller resolve at once, but the pass is still scheduled.
        if (priority > 0) {
            priority--
            if (findReadyAgent() != null) callback.resolveWinner()
            completeRequest(callback)
        } else callback.resolveWinner()
    }

    @WorkerThread
    fun initAgent(index: Int): Boolean {
        val unit = units[index]
        try {
            val wrapper = MediationRegistry.getAdapter(unit.networkInfo.className)
            if (wrapper == null) {
                unit.lastMessage = "Adapter not found"
                unit.loadState = 5
                return true
            }
            if (!wrapper.isInitialized()) {
                // In any state other than 1 or 2 the unit only gets an error message; its load
                // state is kept and no initialization is tried.
                if (wrapper.state != 2
                    && wrapper.state != 1
                ) {
                    unit.lastMessage = wrapper.errorMessage ?: h4_2.g(wrapper.state)
                    return true
                }
                unit.lastMessage = "Initializing"
                wrapper.initialize(this)
                return false
            }

            // If getRequestConfig returns null for a banner, the !! throws, and like an unknown
            // flag this ends in the catch with load state 6.
            val newAgent = when (adType.toFlag()) {
                1 -> wrapper.initBanner(unit.networkInfo, controller.getRequestConfig()!!)
                2 -> wrapper.initInterstitial(unit.networkInfo)
                4 -> wrapper.initRewarded(unit.networkInfo)
                else -> throw NoWhenBranchMatchedException()
            }
            newAgent.loadListener = this@MediationWaterfall
            newAgent.logEvent("Agent created", true)
            newAgent.prepare(this@MediationWaterfall, unit.getCpm(), unit.networkInfo)
            units[index] = newAgent
            return true
        } catch (e: Throwable) {
            // A missing activity puts the unit back in load state 1, so the next pass retries
            // initAgent.
            if (e is ActivityNotFoundException) {
                logUnit("Init Agent delayed: $e", unit, false)
                unit.lastMessage = "Wait of Activity"
                unit.loadState = 1
            } else {
                logUnit("Create failed: ${e.localizedMessage}", unit, false)
                unit.lastMessage = e.localizedMessage ?: ""
                unit.loadState = 6
            }
            return true
        } finally {
            releaseUnit(units[index])
        }
    }

    /**
     * Returns the first cached agent in array order; offline, only agents whose
     * isSupportedByAdapter is true qualify.
     */
    fun findReadyAgent(): MediationAgent? {
        val allowedAds = Sdk.network.isConnected()
        units.forEach {
            if (it is MediationAgent && it.isAdCached()) {
                if (allowedAds || it.isSupportedByAdapter()) return it
                it.logWarning("Ready but show are not allowed without network connection")
            }
        }
        return null
    }

    /**
     * An exception from checkAgent is reported through handleLoadFailure and counts as not
     * started, so run moves on.
     */
    private fun processAgent(agent: MediationAgent): Boolean {
        try {
            return checkAgent(agent)
        } catch (e: Throwable) {
            agent.handleLoadFailure(0, 360000L, e.toString())
            return false
        } finally {
            releaseUnit(agent)
        }
    }

    @WorkerThread
    private fun checkAgent(agent: MediationAgent): Boolean {
        if (agent.contentListener != null) {
            agent.lastMessage = "Agent still visible"
            return false
        }
        if (agent.isAdCached()) {
            agent.handleLoaded()
            return true
        }
        val className = agent.networkInfo.className
        val another = agents.get(className)
        if (another != null && another != agent) {
            agent.lastMessage = "Another is already processed"
            return false
        }
        agent.logEvent("Begin request", true)
        agents.put(className, agent)
        delayer.start(agent)
        return true
    }

    @WorkerThread
    override fun removeAgent(agent: MediationAgent) {
        if (agents.isNullOrEmpty()) return
        val className = agent.networkInfo.className
        if (agents.get(className) == agent) agents.remove(className)
    }

    @WorkerThread
    override fun run() {
        if (Sdk.shouldPostpone(this)) {
            if (Sdk.debugMode) TagLogger.log(tag, "Request was postponed", Log.VERBOSE)
            return
        }
        while (unitIndex < units.size) {
            val unit = units[unitIndex]
            if (unit.networkInfo.priority < priority) {
                unitIndex++
                continue
            }
            // A positive floor ends the whole pass at the first unit priced under it: with floor
            // 1.5, a unit at 1.2 sets unitIndex to units.size and no later unit is tried.
            val floorPrice = controller.floorPrice
            if (floorPrice > 0.0 && unit.getCpm() < floorPrice) {
                logUnit("Skipped with floor $floorPrice", unit, false)
                unitIndex = units.size
                break
            }
            var isBreakWhile = false
            if (unit.loadState == 1) {
                if (!initAgent(unitIndex)) return
            }
            val agent = units[unitIndex]
            if (agent is MediationAgent) {
                // Load state 2 halts the walk here; states below 4 start a request only once
                // startTime has passed, otherwise the unit is skipped.
                if (agent.loadState == 2) {
                    isBreakWhile = true
                } else if (agent.loadState < 4
                    && agent.startTime < System.currentTimeMillis()
                ) {
                    if (processAgent(agent)) isBreakWhile = true
                }
            }
            if (isBreakWhile) return
            unitIndex++
        }
        requestNext(controller)
    }

    fun release() {
        delayer.cancel()
        agents.clear()
    }

    /**
     * Mid-pass this raises the floor to a cached agent's revenue instead of restarting; either way
     * run is posted to ThreadHelper, not called inline.
     */
    fun completeRequest(callback: BidCallback) {
        if (unitIndex >= units.size) {
            unitIndex = 0
            if (Sdk.debugMode) TagLogger.log(tag, "Begin request with priority $priority", Log.VERBOSE)
        } else {
            val ready = findReadyAgent()
            if (ready != null) {
                callback.applyFloor(ready.revenue)
            }
        }

        ThreadHelper.post(this)
    }

}
