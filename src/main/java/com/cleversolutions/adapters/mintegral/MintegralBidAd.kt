/*
 * Runs a Mintegral bid for one placement and unit, then turns the winning response into an ad
 * agent. loadBid resets the win state and starts a BidManager request, sized for banners when a
 * size is given. The SDK's success and failure callbacks are handled inside ThreadHelper.execute,
 * where they mark the unit ready or failed. After a win, sendWinNotice forwards the notice at most
 * once per load. createAd then copies the bid token into the shared MBridgeIds, so the agent
 * chosen by state loads from that bid. A loss sends a loss notice and resets the bid.
 */
package com.cleversolutions.adapters.mintegral

import android.content.Context
import com.cleversolutions.ads.bidding.BidLossReason
import com.cleversolutions.ads.bidding.BidUnit
import com.cleversolutions.ads.mediation.MediationAgent
import com.cleversolutions.ads.mediation.NetworkInfo
import com.cleversolutions.basement.ThreadHelper
import com.cleversolutions.internal.bidding.BidRequest
import com.cleversolutions.internal.bidding.BiddingManager
import com.mbridge.msdk.mbbid.out.BannerBidRequestParams
import com.mbridge.msdk.mbbid.out.BidListennning
import com.mbridge.msdk.mbbid.out.BidLossCode
import com.mbridge.msdk.mbbid.out.BidManager
import com.mbridge.msdk.mbbid.out.BidResponsed
import com.mbridge.msdk.out.BannerSize
import com.mbridge.msdk.out.MBridgeIds
import exceptions.UnsupportedFormatException
import org.json.JSONObject
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale

internal class MintegralBidAd(
    state: Int,
    data: NetworkInfo,
    val ids: MBridgeIds,
    val bannerSize: BannerSize?
) : BidUnit(state, data), BidListennning {

    companion object {
        const val defaultFlag = 0
    }

    private var context: Context? = null
    /**
     * Non-null only between a successful bid and resetBid; isReady and createAd both depend on it.
     */
    private var bidResponse: BidResponsed? = null
    /**
     * Set by each loadBid and cleared by the first sendWinNotice, so a win notice goes out at most
     * once per bid load.
     */
    private var winNoticePending = false

    override fun resetBid() {
        super.resetBid()
        bidResponse = null
    }

    override fun onBidLoss(reason: BidLossReason) {
        if (expireTime < System.currentTimeMillis()) {
            // Reason 2 maps to the timeout loss code; every other reason is reported as price not
            // highest.
            val code = if (reason.reason == 2) {
                BidLossCode.bidTimeOut()
            } else {
                BidLossCode.bidPriceNotHighest()
            }
            bidResponse?.sendLossNotice(context, code)
            resetBid()
        }
    }

    override fun sendWinNotice(
        price: Double,
        callback: BiddingManager.BidWinCallback
    ) {
        if (winNoticePending) {
            winNoticePending = false
            val response = bidResponse
            if (response != null) {
                response.sendWinNotice(context)
                callback.complete(JSONObject())
            } else {
                val message = (
                    "Failed Win notice: Bid is null Code: $defaultFlag"
                    )
                callback.manager.logFailure(message, callback.unit)
                BiddingManager.releaseUnit(callback.manager, callback.unit)
            }
        } else {
            // Repeat calls still complete the callback, with a warning instead of a second notice.
            callback.complete(JSONObject().put("warning", "Win notice already send"))
        }
    }

    override fun onFailed(p0: String?) {
        // Handled inside ThreadHelper.execute, not directly in the SDK callback.
        ThreadHelper.execute {
            onBidFailed(p0)
        }
    }

    override fun onSuccessed(p0: BidResponsed?) {
        ThreadHelper.execute {
            if (p0 != null) {
                bidResponse = p0
                markAsReady()
            } else {
                onBidFailed("Loaded empty bid")
            }
        }
    }

    override fun isReady(): Boolean {
        return super.isReady() && bidResponse != null
    }

    override fun loadBid(request: BidRequest) {
        // Clears the token left by an earlier createAd until this bid produces a new one.
        ids.setBidToken("")
        winNoticePending = true
        context = request.context.applicationContext
        // Floor price as text with at most two decimals and an English decimal point, e.g. 1.2345
        // becomes "1.23"; zero or a negative price sends null.
        val price = if (request.price > 0.0) {
            DecimalFormat(
                "#.##",
                DecimalFormatSymbols.getInstance(Locale.ENGLISH)
            ).format(request.price)
        } else null

        // With a banner size the request carries width and height; otherwise it carries only
        // placement, unit and price.
        val manager = bannerSize?.let {
            BidManager(
                BannerBidRequestParams(
                    ids.getPlacementId(),
                    ids.getUnitId(),
                    price,
                    it.width, it.height
                )
            )
        } ?: BidManager(ids.getPlacementId(), ids.getUnitId(), price)

        manager.setBidListener(this)
        manager.bid()
    }

    override fun createAd(): MediationAgent {
        // Precondition: call only while isReady is true; a null response throws here.
        val response = bidResponse!!
        // ids is shared with the created agent, whose loadAd reads this token.
        ids.setBidToken(response.bidToken)
        // 1 = banner or native, 2 = interstitial, 4 = rewarded
        return when (state) {
            // State 1 yields a banner when a size was given, otherwise a native ad.
            1 -> bannerSize?.let { size ->
                MintegralBannerAd(ids, size)
            } ?: MintegralNativeAd(ids)
            2 -> MintegralInterstitialAd(ids)
            4 -> MintegralRewardedAd(ids)
            else -> throw UnsupportedFormatException()
        }
    }
}
