// Stand-in for the CAS bidding API (bid unit, errors, loss reasons), members as the CAS files use them.
package com.cleversolutions.ads.bidding

import com.cleversolutions.ads.mediation.MediationAgent
import com.cleversolutions.ads.mediation.NetworkInfo
import com.cleversolutions.internal.bidding.BidFlow
import com.cleversolutions.internal.bidding.BidRequest
import com.cleversolutions.internal.bidding.BiddingManager
import org.json.JSONObject

class BidError(val code: Int, val message: String)

class BidLossReason(val reason: Int, val price: Double, val network: String)

interface BidResultListener {
    fun onBidResponse(response: JSONObject)
    fun onBidFailed(error: BidError)
}

abstract class BidUnit(var state: Int, val networkInfo: NetworkInfo) {
    val network: String get() = networkInfo.className
    var time = 0L
    var token: Any? = null
    var error: String? = null
    var bidPrice = 0.0
    var expireTime = 0L
    var agent: MediationAgent? = null
    private var manager: BiddingManager? = null

    fun getNetworkName(): String = network
    fun getPrice(): Double = bidPrice
    internal fun setManager(manager: BiddingManager) {
        this.manager = manager
    }
    fun isBidReceived(): Boolean = bidPrice > 0.0
    fun supportsCrossMediation(info: NetworkInfo, network: String): Boolean = false
    internal fun start(request: BidRequest?) {
        error = null
    }
    internal fun bid(flow: BidFlow) {
        loadBid(manager ?: return)
    }
    fun postpone(delay: Long, message: String) {
        time = System.currentTimeMillis() + delay
        error = message
    }
    open fun resetBid() {
        bidPrice = 0.0
    }
    open fun onBidLoss(reason: BidLossReason) {}
    internal open fun sendWinNotice(price: Double, callback: BiddingManager.BidWinCallback) {}
    open fun isReady(): Boolean = bidPrice > 0.0
    open fun onBidFailed(message: String?) {
        error = message
    }
    open fun markAsReady() {
        agent = createAd()
    }
    internal abstract fun loadBid(request: BidRequest)
    abstract fun createAd(): MediationAgent
}
