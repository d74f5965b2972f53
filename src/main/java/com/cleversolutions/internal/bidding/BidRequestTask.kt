/*
 * Walks a bid request's units in order and starts at most one network bid per run, then asks the
 * callback to resolve a winner once every unit has been passed without pausing. A run returns
 * early when the SDK postpones it or when its flow is already active. Debug lines collect in
 * logBuilder through logStep and are written out and cleared by flushLog. While a network is still
 * initializing, the task registers itself as the WrapperCallback, so onWrapperReady schedules run
 * again on a background thread. The request's task field links the request to its current task,
 * and only the matching task clears it and resolves the winner.
 */
package com.cleversolutions.internal.bidding

import android.content.Context
import android.util.Log
import androidx.annotation.WorkerThread
import com.adcolony.sdk.h4_2
import com.cleversolutions.ads.bidding.BidUnit
import com.cleversolutions.ads.mediation.MediationAdapter
import com.cleversolutions.ads.mediation.WrapperCallback
import com.cleversolutions.basement.ThreadHelper
import com.cleversolutions.internal.services.MediationRegistry
import com.cleversolutions.internal.services.Sdk
import logging.Logger

/**
 * A null request makes run return at once without touching any unit.
 */
internal class BidRequestTask(var request: BidRequest?, context: Context) : Runnable,
    WrapperCallback {

    val flow = BidFlow(context)
    val logBuilder = StringBuilder()

    /**
     * Appends one tab-separated line per unit only in debug mode, so nothing accumulates
     * otherwise.
     */
    fun logStep(unit: BidUnit, message: String) {
        if (Sdk.debugMode) {
            logBuilder.append(" - ").append(unit.network).append("\t: ").append(message).append('\n')
        }
    }

    /**
     * Emits all collected lines as one verbose entry prefixed with the request tag, then empties
     * the buffer so the next flush starts fresh.
     */
    fun flushLog(request: BidRequest) {
        if (Sdk.debugMode) {
            Log.println(Log.VERBOSE, "CAS", request.tag + " " + logBuilder.toString())
            logBuilder.setLength(0)
        }
    }

    // Runs the flow again once the network has been initialized
    @WorkerThread
    override fun onWrapperReady(wrapper: MediationAdapter) {
        ThreadHelper.runInBackground(this)
    }

    @WorkerThread
    override fun run() {
        val request = request ?: return
        if (Sdk.isPostponed(this)) {
            if (Sdk.debugMode)
                Logger.log(request.tag, "Flow was postponed.", Log.VERBOSE)
            return
        }
        if (flow.isActive()) {
            if (Sdk.debugMode)
                Logger.log(request.tag, "Flow is already running", Log.VERBOSE)
            return
        }
        // Start trying all bid units for request
        if (Sdk.debugMode) logBuilder.append("Flow state").append('\n')
        for (unit in request.units) {
            val status = unit.state
            // A unit in state 2 stops the whole walk, so later units are not tried until this task
            // runs again.
            if (status == 2) {
                logStep(unit, "[PAUSED] Wait of bid response")
                flushLog(request)
                // Wait answer from previous bid request.
                return
            }
            // Only units below state 4 whose time is in the past are handled; a unit postponed by
            // 360000 ms, for example, is logged as still delayed for the next six minutes.
            if (status < 4 && unit.time < System.currentTimeMillis()) {
                // Delay passed.
                if (unit.isBidReceived()) {
                    logStep(unit, "Bid already received")
                    // A unit that already holds a bid only passes its price to the callback as a
                    // floor, and the walk moves on to the next unit.
                    this.request?.callback?.applyFloor(unit.bidPrice)
                } else {
                    // Look for initialized an enabled network
                    val adapter = MediationRegistry.getAdapter(unit.network)
                    // A network with no registered adapter is skipped without any log line.
                    if (adapter == null) continue
                    try {
                        if (adapter.isInitialized()) {
                            // Initialized and can do bid request
                            logStep(unit, "[PAUSED] Begin call bid")
                            flushLog(request)
                            unit.start(this.request)
                            // The flow takes its state from the request callback before the unit
                            // joins it, and the unit gets the flow's token; returning after bid
                            // means one unit bids per run.
                            flow.state = request.callback!!.state
                            flow.addUnit(unit)
                            unit.token = flow.token
                            unit.bid(flow)
                            request.finishUnit(unit)
                            return
                        } else when {
                            // Adapter states 1 and 2 start initialization with this task as the
                            // callback, marking the unit as state 1 with error "Initialize" and
                            // ending this run until onWrapperReady fires.
                            adapter.state == 2 || adapter.state == 1 -> {
                                logStep(unit, "[PAUSED] Wait of initialize network")
                                flushLog(request)
                                unit.error = "Initialize"
                                unit.state = 1
                                adapter.initialize(this)
                                request.finishUnit(unit)
                                return
                            }
                            else -> {
                                // Failed to initialize
                                logStep(unit, "Initialization error: ${adapter.errorMessage}")
                                // When the adapter has no message, an error text is built from its
                                // state; the walk continues to the next unit.
                                unit.error = adapter.errorMessage ?: h4_2.d(adapter.state)
                                request.finishUnit(unit)
                            }
                        }
                    } catch (e: Throwable) {
                        // Any exception reports the error and postpones the unit by 360000 ms; the
                        // finally block still finishes the unit if reporting throws.
                        try {
                            val message = e.toString()
                            request.onBidError(message, unit)
                            unit.postpone(360000, message)
                        } finally {
                            request.finishUnit(unit)
                        }
                    }
                }
            } else
                logStep(unit, "Delay has not yet passed")
        }
        flushLog(request)
        // All units passed
        if (this == request.task) {
            request.task = null
            request.callback?.resolveWinner()
        } else if (Sdk.debugMode) {
            Logger.log(request.tag, "Request Task mismatch", Log.VERBOSE)
        }
    }

}
