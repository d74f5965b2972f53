// Stand-in for CAS mediation internals: network info, adapter factory, waterfall unit, load timeout, banner placement.
package com.cleversolutions.internal.mediation

import com.cleversolutions.adapters.AdMobAdapter
import com.cleversolutions.ads.AdSize
import com.cleversolutions.ads.AdType
import com.cleversolutions.ads.mediation.BaseAgent
import com.cleversolutions.ads.mediation.MediationAdapter
import com.cleversolutions.ads.mediation.MediationAgent
import com.cleversolutions.basement.CancellableTask
import com.cleversolutions.basement.ThreadHelper
import com.cleversolutions.internal.RemoteConfig
import com.cleversolutions.internal.content.ViewContent
import com.cleversolutions.internal.impl.BannerView
import org.json.JSONObject

internal class NetworkInfo(
    val name: String,
    private val label: String = name,
    override val priority: Int = 0
) : com.cleversolutions.ads.mediation.NetworkInfo {
    override val className: String get() = name
    override val networkLabel: String get() = label
    val logTag: String get() = label
    override fun toJson(): JSONObject = JSONObject().put("net", name).put("label", label)
}

internal class DefaultNetworkInfo : com.cleversolutions.ads.mediation.NetworkInfo {
    override val className: String get() = ""
    override val priority: Int get() = 0
    override val networkLabel: String get() = ""
    override fun toJson(): JSONObject = JSONObject()
}

internal class MediationFactory(val skipped: Boolean, val failed: Boolean, val adapter: MediationAdapter?) {
    companion object {
        fun create(name: String): MediationAdapter = when (name) {
            "AdMob" -> AdMobAdapter()
            else -> throw ClassNotFoundException(name)
        }

        fun prefix(networkKey: String?): String = networkKey ?: ""
    }
}

class NetworkClassHolder

/** A waterfall entry that has no agent yet: it starts in state 1 (not initialised). */
internal class WaterfallAgent(info: com.cleversolutions.ads.mediation.NetworkInfo, private val price: Double) :
    BaseAgent(info) {
    init {
        loadState = 1
    }

    override val revenue: Double get() = price
    override fun isCached(): Boolean = false
}

/** Starts an agent's load and marks it timed out when no answer comes in time. */
internal class LoadTimeout {
    private var agent: MediationAgent? = null
    private var task: CancellableTask? = null

    fun start(agent: MediationAgent) {
        cancel()
        this.agent = agent
        task = ThreadHelper.postDelayed(30_000L, Runnable {
            if (this.agent == agent) {
                this.agent = null
                agent.markTimedOut()
            }
        })
        agent.startLoading()
    }

    fun isTracking(agent: MediationAgent): Boolean = this.agent == agent

    fun cancel() {
        task?.cancel()
        task = null
        agent = null
    }
}

internal class PlacementImpl(type: AdType, remote: RemoteConfig, floors: FloatArray, private val size: AdSize) :
    BidCallback(type, remote, floors, size) {
    override fun getRequestConfig(): AdSize = size

    fun updatePlacement(flag: Int, newSize: AdSize) {}
    fun attachBanner(banner: BannerView, content: ViewContent?) {}
    fun withSettings(remote: RemoteConfig, floors: FloatArray): PlacementImpl =
        PlacementImpl(adType, remote, floors, size).also { it.manager = manager }
}
