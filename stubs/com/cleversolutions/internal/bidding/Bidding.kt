// Stand-in for the CAS bidding request (BiddingManager, also named BidRequest), its flow and cross-mediation unit.
package com.cleversolutions.internal.bidding

import android.content.Context
import com.cleversolutions.ads.AdType
import com.cleversolutions.ads.bidding.BidError
import com.cleversolutions.ads.bidding.BidLossReason
import com.cleversolutions.ads.bidding.BidResultListener
import com.cleversolutions.ads.bidding.BidUnit
import com.cleversolutions.ads.mediation.NetworkInfo
import com.cleversolutions.internal.mediation.BidCallback
import org.json.JSONObject

internal typealias BidRequest = BiddingManager

internal class BiddingManager(val adType: AdType, val units: Array<BidUnit>, callback: BidCallback) {
    var callback: BidCallback? = callback
    /** The running request task; BidRequestTask calls it task. */
    var request: BidRequestTask? = null
    var task: BidRequestTask?
        get() = request
        set(value) { request = value }
    val pendingTask = Pending()
    val job: Pending get() = pendingTask
    var result: BidUnit? = null
    var price = 0.0
    val context: Context get() = callback!!.manager!!.let { com.cleversolutions.internal.services.Sdk.activityTracker.requireApplication() }
    val tag: String get() = adType.name + " Bidding"

    class Pending {
        val isActive: Boolean get() = false
    }

    fun getLogTag(): String = tag
    fun release() {
        request = null
        callback = null
    }
    fun findReadyUnit(): BidUnit? = units.firstOrNull { it.isReady() }
    fun peekUnit(): BidUnit? = findReadyUnit()
    fun detachAgent(unit: BidUnit) {
        unit.agent = null
    }
    fun setWinner(unit: BidUnit, price: Double) {
        result = unit
        this.price = price
    }
    fun notifyLoss(unit: BidUnit?, reason: BidLossReason) {
        units.forEach { if (it != unit) it.onBidLoss(reason) }
    }
    fun finishUnit(unit: BidUnit) {}
    fun onBidError(message: String, unit: BidUnit) {
        unit.error = message
    }
    fun logFailure(message: String, unit: BidUnit) {
        unit.error = message
    }

    class BidWinCallback(val manager: BiddingManager, val unit: BidUnit) {
        fun complete(response: JSONObject) {}
    }

    companion object {
        fun releaseUnit(manager: BiddingManager, unit: BidUnit) = manager.detachAgent(unit)
    }
}

internal class BidFlow(val context: Context) {
    var state = 0
    var token: Any? = null
    fun isActive(): Boolean = false
    fun addUnit(unit: BidUnit) {}
}

internal abstract class CrossBidUnit(state: Int, info: NetworkInfo, val targetNetwork: String) : BidUnit(state, info)

internal class BiddingRequest {
    class ResponseHandler : BidResultListener {
        override fun onBidResponse(response: JSONObject) {}
        override fun onBidFailed(error: BidError) {}
    }
}
