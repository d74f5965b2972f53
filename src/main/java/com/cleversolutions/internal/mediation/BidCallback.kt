/*
 * Runs one ad type's load cycle: a bidding auction (BiddingManager) alongside a price-sorted
 * waterfall (MediationWaterfall), then picks the winner between them. The constructor turns remote
 * floors into sorted network entries and lets each adapter build a bid unit. Networks with no bid
 * unit go into the waterfall, and both managers get this object as their callback. startRequest
 * launches both sides, and resolveWinner compares their results once both have finished. onFailed,
 * reset and notifyAdLoaded report to the manager's load callbacks and share the int state and the
 * retry task.
 */
package com.cleversolutions.internal.mediation

import android.app.Activity
import android.content.Context
import android.util.Log
import androidx.annotation.WorkerThread
import com.adcolony.sdk.h4_2
import com.cleversolutions.ads.AdSize
import com.cleversolutions.ads.AdType
import com.cleversolutions.ads.android.CAS
import com.cleversolutions.ads.bidding.BidLossReason
import com.cleversolutions.ads.bidding.BidUnit
import com.cleversolutions.ads.mediation.BaseAgent
import com.cleversolutions.ads.mediation.MediationAgent
import com.cleversolutions.ads.mediation.SimpleCallback
import com.cleversolutions.basement.ScheduledTask
import com.cleversolutions.basement.ThreadHelper
import com.cleversolutions.internal.WeakValue
import com.cleversolutions.internal.bidding.BidRequestTask
import com.cleversolutions.internal.bidding.BiddingManager
import com.cleversolutions.internal.bidding.CrossBidUnit
import com.cleversolutions.internal.RemoteConfig
import com.cleversolutions.internal.impl.ManagerImpl
import com.cleversolutions.internal.services.MediationRegistry
import com.cleversolutions.internal.services.Sdk
import di.IrRemoteUtils
import java.lang.ref.WeakReference
import java.util.Locale

@WorkerThread
internal open class BidCallback(
    type: AdType,
    remoteData: RemoteConfig,
    floors: FloatArray,
    adSize: AdSize?
) {

    val adType: AdType = type
    var manager: ManagerImpl? = null
    /**
     * Lifecycle code read by the other methods. notifyAdLoaded sets 1, failures set 2, and
     * startRequest sets 4 while the manager is not initialized. notifyAdLoaded ignores 1 and 3,
     * and onFailed notifies only from 0.
     */
    var state = 0
    /**
     * Highest floor applied during the current request. startRequest and resolveWinner reset it to
     * 0.0, and applyFloor only ever raises it.
     */
    var floorPrice = 0.0
    /**
     * Multiplier for the retry delay in onFailed. It grows with each failure and only reset clears
     * it.
     */
    var retryCount = 0
    private var retryTask: ScheduledTask? = null
    /**
     * Both references are held through the WeakValue delegate, so these fields do not keep their
     * targets alive.
     */
    val weakContext: Context? by WeakValue<Context>(null)
    private val eventsHandler: SimpleCallback? by WeakValue<SimpleCallback>(null)
    val biddingRequest: BiddingManager
    val waterfall: MediationWaterfall

    init {
        val typeTag = if (adSize == null) adType.name else "${adType.name}$adSize"
        val index = adType.typeIndex
        var isPsvTargetAdded = false

        val bidUnits = ArrayList<BidUnit>()
        val networks = ArrayList<Pair<NetworkInfo, Float>>()
        // Floors are matched to remote networks by position. With three networks and floors [2.0,
        // -1.0, 0.5], only networks 0 and 2 are kept, priced 2.0 and 0.5. Any floor above -0.1,
        // including 0, keeps its network.
        if (remoteData.floorsEnabled) {
            val networksFromRemote = remoteData.networks
            var i = 0
            floors.forEach { price ->
                val position = i++
                if (position < networksFromRemote.size && price > -0.1f)
                    networks.add(networksFromRemote[position] to price)
            }
        }
        // Highest floor first. This order carries into both the bidding init loop and the
        // waterfall units.
        networks.sortByDescending { it.second }

        for (pair in networks) {
            val info = pair.first
            val adapter = MediationRegistry.getAdapter(info.name) ?: continue
            // Adapters whose state is 5 are skipped for both bidding and waterfall.
            if (adapter.state == 5) continue
            try {
                val unit = adapter.initBidding(index, info, adSize)
                if (unit != null) bidUnits.add(unit)
            } catch (th: Throwable) {
                Log.e("CAS", "$typeTag [${info.name}] $th")
            }
        }

        val units = ArrayList<BaseAgent>()
        var maxPriority = 0
        for (pair in networks) {
            val info = pair.first
            val adapter = MediationRegistry.getAdapter(info.name) ?: continue
            if (adapter.state == 5) continue

            // Two network names are mapped to the names their bid units report. A network that
            // already has a bid unit is then kept out of the waterfall, so it is not requested
            // twice.
            var bidInitName = info.name
            if (bidInitName == "AppLovin") bidInitName = "MAX"
            else if (bidInitName == "Fyber") bidInitName = "FairBid"
            if (bidUnits.any { it.getNetworkName() == bidInitName }) continue

            if (adapter.state == 1)
                adapter.validateBeforeInit()
            if (info.priority > maxPriority) maxPriority = info.priority
            if (!isPsvTargetAdded && info.name == "PSVTarget")
                isPsvTargetAdded = true
            units.add(WaterfallAgent(info, pair.second.toDouble()))
        }
        // The extra Endless agent goes last, at price 0.0, and only when a PSVTarget agent was
        // added and endlessLimit is non-zero.
        if (isPsvTargetAdded && remoteData.endlessLimit != 0) {
            val info = NetworkInfo("PSVTarget", "Endless", 12)
            units.add(WaterfallAgent(info, 0.0))
        }
        // Priority is dropped to 0 for Rewarded, or when there are fewer than 6 waterfall units
        // (the Endless agent counts toward this).
        if (adType == AdType.Rewarded || units.size < 6) maxPriority = 0

        // Sizes shorter than 50 get a BiddingManager with no units, so they load from the
        // waterfall only.
        if (adSize != null && adSize.height < 50) {
            biddingRequest = BiddingManager(adType, emptyArray(), this)
        } else {
            val finalBidUnits = bidUnits.toMutableList()
            // CrossMediationFilter returns true for every CrossBidUnit, so every one of them is
            // removed. It only warns when no other bid unit supports the target network.
            finalBidUnits.removeAll(CrossMediationFilter(bidUnits, typeTag))
            biddingRequest = BiddingManager(adType, finalBidUnits.toTypedArray(), this)
        }
        waterfall = MediationWaterfall(adType, units.toTypedArray(), maxPriority, this)

        // Assign current manager to all agents currently in use
        for (unit in biddingRequest.units)
            unit.setManager(biddingRequest)
        for (unit in waterfall.units)
            unit.manager = waterfall
        if (Sdk.isDebug) {
            val logInit = StringBuilder(typeTag)
            if (bidUnits.isEmpty() && units.isEmpty()) {
                logInit.append(" Prepare plug")
            } else {
                logInit.append(" Init Bidding").append('[').append(biddingRequest.units.size)
                    .append("] and Waterfall").append('[').append(units.size).append("] networks")
            }
            Log.d("CAS", logInit.toString())
        }
    }

    private var activityRef: WeakReference<Activity>? = null
    var activity: Activity?
        get() = activityRef?.get()
        set(value) { activityRef = value?.let { WeakReference(it) } }
    /**
     * Falls back in order: tracked activity, then weak context, then the application from the
     * activity tracker.
     */
    val context: Context get() = activity ?: weakContext ?: Sdk.activityTracker.requireApplication()
    fun logInfo(message: String) = IrRemoteUtils.log(getTypeName(), message, Log.INFO)

    open fun requestAd() {
        // With adLoadLimit at 5, requestAd does nothing.
        if (CAS.settings.adLoadLimit != 5) startRequest()
    }

    @WorkerThread
    open fun reset() {
        retryTask?.cancel()
        retryTask = null
        retryCount = 0
        // A reset ends in a loaded notification, which notifyAdLoaded suppresses if state is
        // already 1 or 3.
        notifyAdLoaded()
    }

    /**
     * Builds a replacement with the new config, the same type and this object's getRequestConfig()
     * size, and hands over the manager. The new instance starts loading if this one was waiting on
     * initialization (state 4) or if adLoadLimit is not 5. Only then is this instance released,
     * which clears its manager and releases both of its request managers. Callers must use the
     * returned instance.
     */
    open fun withRemoteData(remoteData: RemoteConfig, floors: FloatArray): BidCallback {
        val reBidRequest = BidCallback(
            adType, remoteData,
            floors, getRequestConfig()
        )
        reBidRequest.manager = this.manager
        if (this.state == 4 || CAS.settings.adLoadLimit != 5) {
            reBidRequest.startRequest()
        }
        // Cancel current request before return new instance
        release()
        return reBidRequest
    }

    open fun getRequestConfig(): AdSize? = null

    open fun getTypeName() = adType.name

    /**
     * Only raises the floor. A lower price leaves floorPrice unchanged.
     */
    fun applyFloor(price: Double) {
        if (floorPrice < price) {
            this.floorPrice = price
            if (Sdk.isDebug) {
                IrRemoteUtils.log(
                    getTypeName(),
                    "Apply request floor ${Sdk.formatForPrice.format(price)}", Log.DEBUG
                )
            }
        }
    }

    open fun onFailed(errorCode: Int) {
        val manager = this.manager ?: return
        // While the manager still has lastPageContent, a failure is reported as a load. Otherwise
        // only the first failure from state 0 notifies the callbacks and moves to state 2.
        if (manager.lastPageContent != null) {
            notifyAdLoaded()
        } else if (this.state == 0) {
            this.state = 2
            val error = h4_2.d(errorCode)
            manager.loadCallbacks.forEach {
                try {
                    it.onAdFailedToLoad(adType, error)
                } catch (e: Throwable) {
                    Log.e("CAS", "From event", e)
                }
            }
        }

        //Calculate and run new request
        val limit = CAS.settings.adLoadLimit
        // Retries need adLoadLimit other than 5 and at least one bidding or waterfall unit.
        if (limit != 5 && (waterfall.units.isNotEmpty()
                    || biddingRequest.units.isNotEmpty())
        ) {
            retryTask?.cancel()
            retryCount++
            val delay = h4_2.c(CAS.settings) / 10 * retryCount
            if (Sdk.isDebug)
                IrRemoteUtils.log(getTypeName(), "Wait of automatic request after $delay millis", Log.DEBUG)
            // The scheduled task holds only a weak reference, so a pending retry does not keep
            // this object alive. If this object is gone when the task runs, nothing starts.
            val weakSelf = WeakReference(this)
            retryTask = ThreadHelper.scheduleDelayed(delay) {
                weakSelf.get()?.startRequest()
            }
        }
    }

    fun notifyUnitShown(unit: BaseAgent, errorCode: Int) {
        eventsHandler?.onComplete()
        manager?.eventCallbacks?.forEach {
            try {
                it.onShown()
            } catch (e: Throwable) {
                Log.e("CAS", "From event", e)
            }
        }
    }

    fun notifyAdLoaded() {
        // States 1 and 3 are left untouched and no callback fires.
        if (state == 1 || state == 3) return
        this.state = 1
        val manager = this.manager ?: return
        manager.loadCallbacks?.forEach {
            try {
                it.onAdLoaded(adType)
            } catch (e: Throwable) {
                Log.e("CAS", "From event", e)
            }
        }
    }

    @WorkerThread
    fun release() {
        retryTask?.cancel()
        retryTask = null
        // Clearing the manager makes later startRequest, onFailed and isReady calls return early
        // or report not ready.
        manager = null
        biddingRequest.release()
        waterfall.release()
    }

    fun isReady(): Boolean {
        val manager = manager
        if (manager == null || !manager.initialized ||
            !manager.isEnabled(adType)
        )
            return false
        if (state == 3 && CAS.settings.adLoadLimit == 5)
            return false
        // Kotlin's && binds tighter than ||, so the last clause holds only for Rewarded with
        // debugMode not false and a ready interstitial manager.
        return manager.lastPageContent != null
                || waterfall.findReadyAgent() != null
                || biddingRequest.peekUnit() != null
                || adType == AdType.Rewarded && CAS.settings.debugMode != false
                && manager.interstitialManager.isReady()
    }

    fun startRequest() {
        retryTask?.cancel()
        retryTask = null
        // Cancelling first stops a pending retry from duplicating a request started here.
        val manager = manager ?: return
        if (!manager.initialized) {
            // State 4 is picked up by withRemoteData to restart the request after the config
            // changes.
            state = 4
            return
        }
        if (!manager.isEnabled(adType)) {
            IrRemoteUtils.log(
                getTypeName(),
                "Request was rejected due to a disabled manager.", Log.WARN
            )
            if (state != 2) {
                state = 2
                val error = h4_2.d(1002)
                manager.loadCallbacks?.forEach {
                    try {
                        it.onAdFailedToLoad(adType, error)
                    } catch (e: Throwable) {
                        Log.e("CAS", "From event", e)
                    }
                }
            }
            return
        }
        floorPrice = 0.0
        // When a bid request already exists or is pending, it is reused, and the price of a ready
        // bid unit becomes the floor. Otherwise a new BidRequestTask is created on the weak
        // context or the application.
        if (biddingRequest.request != null || biddingRequest.pendingTask.isActive) {
            biddingRequest.findReadyUnit()?.let {
                applyFloor(it.getPrice())
            }
        } else {
            if (Sdk.isDebug)
                IrRemoteUtils.log(biddingRequest.getLogTag(), "Begin request", Log.VERBOSE)
            biddingRequest.request = BidRequestTask(
                biddingRequest,
                weakContext ?: Sdk.activityTracker.requireApplication()
            )
        }
        // Whichever request is held is run on ThreadHelper. The waterfall is then started with
        // this object as its callback.
        biddingRequest.request?.let(ThreadHelper::execute)
        waterfall.completeRequest(this)
    }

    fun takeNextUnit(needInit: Boolean): MediationAgent? {
        val free = waterfall.findReadyAgent()
        val bidUnit = biddingRequest.peekUnit()
        // A bid unit takes priority when the waterfall has no ready agent (its revenue counts as
        // -1.0) or a lower revenue. If the bid unit has no agent, the ready waterfall agent is
        // used instead.
        if (bidUnit != null && (free?.revenue ?: -1.0) < bidUnit.getPrice()) {
            val agent = bidUnit.agent
            if (agent != null) {
                biddingRequest.detachAgent(bidUnit)
                return agent
            }
        }
        if (free != null) {
            if (!needInit) return free
            // Only agents still in the waterfall list are initialized. A detached one is logged
            // and returned as is.
            val index = waterfall.units.indexOf(free)
            if (index >= 0) waterfall.initAgent(index)
            else waterfall.logError("Try Free detached agent from waterfall", free)
            return free
        }
        return null
    }

    @WorkerThread
    fun resolveWinner() {
        // Waits until both sides are finished: no bid request running and every waterfall unit
        // visited (unitIndex at the end).
        if (biddingRequest.request != null || biddingRequest.pendingTask.isActive) {
            if (Sdk.isDebug)
                IrRemoteUtils.log(getTypeName(), "Wait of Bidding request", Log.DEBUG)
            return
        }
        if (waterfall.unitIndex < waterfall.units.size) {
            if (Sdk.isDebug)
                IrRemoteUtils.log(getTypeName(), "Wait of Waterfall request", Log.DEBUG)
            return
        }
        floorPrice = 0.0
        val bidUnit = biddingRequest.findReadyUnit()
        val freeWinner = waterfall.findReadyAgent()
        if (bidUnit != null) {
            val revenue = bidUnit.getPrice()
            if (freeWinner == null) {
                if (Sdk.isDebug)
                    IrRemoteUtils.log(
                        getTypeName(),
                        "Bidding wins with price ${Sdk.formatForPrice.format(revenue)}", Log.DEBUG
                    )
                var price = 0.0
                // The second price for the bid winner is the first waterfall unit priced below the
                // bid. A MediationAgent qualifies unless its loadState is 3; other units need a
                // positive price. If none qualifies, the price is 0.0.
                for (unit in waterfall.units) when (unit) {
                    is MediationAgent -> if (unit.loadState != 3 && unit.revenue < revenue) {
                        price = unit.revenue
                        break
                    }
                    else -> {
                        val unitPrice = unit.getPrice()
                        if (unitPrice > 0 && unitPrice < revenue) {
                            price = unitPrice
                            break
                        }
                    }
                }
                biddingRequest.setWinner(bidUnit, price)
                return
            } else {
                val freePrice = freeWinner.revenue
                // Example: bid 3.0 against waterfall 1.0 sets the winner at 1.0 + 0.1 × 2.0 = 1.2.
                if (revenue > 0 && freePrice < revenue) {
                    if (Sdk.isDebug)
                        IrRemoteUtils.log(
                            getTypeName(),
                            "Bidding wins with price ${Sdk.formatForPrice.format(revenue)}, " +
                                    "Waterfall ${Sdk.formatForPrice.format(freePrice)}", Log.DEBUG
                        )
                    // Add just 10% of the difference between agents
                    biddingRequest.setWinner(bidUnit, freePrice + 0.1 * (revenue - freePrice))
                    return
                }
            }
        }

        if (freeWinner != null) {
            val freePrice = freeWinner.revenue
            if (Sdk.isDebug)
                IrRemoteUtils.log(
                    getTypeName(), if (bidUnit != null)
                        "Waterfall wins with price ${Sdk.formatForPrice.format(freePrice)}, " +
                                "Bidding ${Sdk.formatForPrice.format(bidUnit.getPrice())}"
                    else
                        "Waterfall wins with price ${Sdk.formatForPrice.format(freePrice)}", Log.DEBUG
                )
            // The bid side is told it lost with reason 103, carrying the waterfall price and
            // network. reset then reports the load.
            val loss = BidLossReason(103, freePrice, freeWinner.getNetworkName())
            biddingRequest.notifyLoss(null, loss)
            reset()
            return
        }

        if (Sdk.isDebug)
            IrRemoteUtils.log(getTypeName(), "Bidding and Waterfall No Fill", Log.DEBUG)
        // Try detect error code from waterfall
        var maxState = -1
        // The highest state among MediationAgent units becomes the error code, or 3 when there are
        // none.
        for (unit in waterfall.units) when (unit) {
            is MediationAgent -> if (maxState < unit.state)
                maxState = unit.state
        }
        if (maxState < 0) onFailed(3)
        else onFailed(maxState)
    }

    /**
     * Removes cross-mediation bid units and logs a warning
     * when none of the given bid units supports them.
     */
    class CrossMediationFilter(
        private val units: ArrayList<BidUnit>,
        private val name: String
    ) : (BidUnit) -> Boolean {
        /**
         * Returns true for each CrossBidUnit and false for all other units.
         */
        override fun invoke(unit: BidUnit): Boolean {
            if (unit !is CrossBidUnit) return false
            val networkName = unit.targetNetwork.lowercase(Locale.ROOT)
            if (units.none { it.supportsCrossMediation(unit.networkInfo, networkName) }) {
                Log.println(
                    Log.WARN, "CAS", "$name [${unit.getNetworkName()}] Cross mediation " +
                            "enable failed: ${unit.targetNetwork}"
                )
            }
            return true
        }
    }
}
