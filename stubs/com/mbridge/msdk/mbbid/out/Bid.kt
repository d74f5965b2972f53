// Stand-in for the Mintegral bidding classes; a bid request answers with no bid.
package com.mbridge.msdk.mbbid.out

import android.content.Context

class BannerBidRequestParams(placementId: String, unitId: String, price: String?, width: Int, height: Int)

interface BidListennning {
    fun onFailed(p0: String?)
    fun onSuccessed(p0: BidResponsed?)
}

class BidResponsed(val bidToken: String) {
    fun sendLossNotice(context: Context?, code: BidLossCode) {}
    fun sendWinNotice(context: Context?) {}
}

class BidLossCode private constructor() {
    companion object {
        @JvmStatic
        fun bidTimeOut() = BidLossCode()

        @JvmStatic
        fun bidPriceNotHighest() = BidLossCode()
    }
}

class BidManager {
    private var listener: BidListennning? = null

    constructor(params: BannerBidRequestParams)
    constructor(placementId: String, unitId: String, price: String?)

    fun setBidListener(listener: BidListennning) {
        this.listener = listener
    }

    /**
     * Fails at once with "No Fill" here, while Mintegral's BidManager sends a bid request and can
     * answer onSuccessed.
     */
    fun bid() {
        listener?.onFailed("No Fill")
    }
}
