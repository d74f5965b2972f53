/*
 * Base state of one ad agent: it answers the AdInstance queries from its NetworkInfo and manager,
 * and keeps the load timing and retry bookkeeping. markLoadStart sets loadState to 2 and stamps
 * startTime. scheduleRetry either clears both or sets loadState to 3 with a future startTime, and
 * elapsedMillis reads startTime back. The manager is held through a ReferenceDelegate, and adType
 * falls back to AdType.None when it is unset.
 */
package com.cleversolutions.ads.mediation

import androidx.annotation.WorkerThread
import com.adcolony.sdk.h4_2
import com.cleversolutions.ads.AdInstance
import com.cleversolutions.ads.AdType
import com.cleversolutions.internal.ReferenceDelegate
import com.cleversolutions.internal.mediation.AgentsManager
import com.cleversolutions.internal.services.MediationRegistry
import com.cleversolutions.internal.services.Sdk
import com.cleversolutions.ads.android.CAS
import kotlin.math.min

abstract class BaseAgent(
    var networkInfo: NetworkInfo
) : AdInstance {

    override val networkLabel: String
        get() = networkInfo.networkLabel

    final override val durationMs: Double
        get() = Sdk.uptimeNanos / 1e6

    override val adapterInfo: String?
        get() = null

    override val adType: AdType
        get() = manager?.adType ?: AdType.None

    override val className: String
        get() = networkInfo.className

    override val version: String
        get() {
            // Any Throwable from the registry lookup or the version check gives an empty string,
            // and so does a class name with no registered adapter.
            try {
                val adapter = MediationRegistry.getAdapter(className)
                if (adapter != null)
                    return adapter.getVersionAndVerify() ?: ""
            } catch (ignored: Throwable) {
            }
            return ""
        }

    final override val sdkId: Int
        get() = Sdk.platformCode

    internal var startTime: Long = 0
    var loadState = 0
    var retryCount = 0
    var retryDelay = h4_2.c(CAS.settings)

    private val managerHolder = ReferenceDelegate<AgentsManager>(null)
    var manager by managerHolder

    var lastMessage: String = ""

    @WorkerThread
    internal open fun scheduleRetry(delay: Long, message: String) {
        // A zero delay clears the retry: loadState and startTime go back to 0, and lastMessage is
        // kept.
        if (delay == 0L) {
            loadState = 0
            startTime = 0
        } else {
            lastMessage = message
            loadState = 3
            // A negative delay uses the growing back-off. With retryDelay at 10,000 the retry is
            // due in 10 s, the next in 12 s, then 14.4 s, and it never goes above 300,000 ms. A
            // positive delay is used as given and leaves retryDelay unchanged.
            if (delay < 0) {
                startTime = System.currentTimeMillis() + retryDelay
                retryDelay = min(retryDelay + retryDelay / 5, 300_000L)
            } else {
                startTime = System.currentTimeMillis() + delay
            }
        }
    }

    @WorkerThread
    protected open fun markLoadStart() {
        lastMessage = ""
        loadState = 2
        startTime = System.currentTimeMillis()
    }

    // Other names the waterfall uses: price of the unit, cached state and label.
    fun getCpm(): Double = revenue
    fun getPrice(): Double = revenue
    fun isAdCached(): Boolean = isCached()
    fun getIdentifier(): String = networkLabel

    val elapsedMillis: Long
        get() = if (startTime > 0) System.currentTimeMillis() - startTime else 0

    internal open fun markTimedOut() {
        loadState = 4
    }
}
