// Stand-in for the CAS SDK state singleton (Sdk, also named Session): context service, flags, privacy, network, analytics.
package com.cleversolutions.internal.services

import android.app.Application
import android.content.Context
import com.cleversolutions.ads.mediation.ContextService
import com.cleversolutions.basement.ActionQueue
import java.lang.ref.WeakReference
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale

internal typealias Session = Sdk

internal object Sdk {
    var contextService: ContextService = ActivityTracker(null, null)
    val activityTracker: ActivityTracker get() = contextService as ActivityTracker
    val activityWatcher: ContextService get() = contextService
    val lifecycleTracker = ActivityLifecycleTracker()
    private var registeredApp: Application? = null

    fun updateContextService(service: ContextService) {
        contextService = service
        val app = (service as ActivityTracker).application
        if (app != null && app != registeredApp) {
            registeredApp?.unregisterActivityLifecycleCallbacks(lifecycleTracker)
            app.registerActivityLifecycleCallbacks(lifecycleTracker)
            lifecycleTracker.listeners.add(service)
            registeredApp = app
        }
    }
    fun applyContextService(service: ContextService) = updateContextService(service)

    var debugMode = false
    var debugLog: Boolean
        get() = debugMode
        set(value) { debugMode = value }
    val isDebug: Boolean get() = debugMode

    var testMode: Boolean? = null
    var testDeviceFound = false
    var demoAdMode: Boolean? = null
    val managers = HashMap<String, WeakReference<*>>()
    var managerBridge: ManagerBridge? = null
    var userId: String? = null
    var userID: String?
        get() = userId
        set(value) { userId = value }
    val mediationExtras = HashMap<String, String>()

    fun getMetaData(key: String): String? = mediationExtras[key]
    fun getSetting(key: String): String? = mediationExtras[key]
    fun readString(key: String): String? = mediationExtras[key]

    val deviceInfo = DeviceInfo()
    val privacySettings = PrivacySettings()
    val privacy: PrivacySettings get() = privacySettings
    val consentFlow = ConsentFlowState()

    class ConsentFlowState {
        var checked = false
        var presented = false
        var inProgress = false
    }

    val startTask = ActionQueue<Runnable>()
    fun isStarted(): Boolean = startTask.head == null
    fun tryPostTask(task: Runnable): Boolean {
        if (!consentFlow.inProgress) return false
        startTask.add(task)
        return true
    }
    fun tryPost(task: Runnable) = tryPostTask(task)
    fun shouldPostpone(task: Runnable) = tryPostTask(task)
    fun isPostponed(task: Runnable) = tryPostTask(task)

    var networkState: NetworkInfoProvider = ConnectivityStatus(null)
    val network: NetworkInfoProvider get() = networkState
    val networkChecker: NetworkInfoProvider get() = networkState

    val analytics = AnalyticsTracker()
    val formatForPrice = DecimalFormat("0.00####", DecimalFormatSymbols(Locale.US))
    var disabled: Boolean? = null
    var paused = false
    fun isPaused(): Boolean = paused
    fun isInitialized(): Boolean = managers.isNotEmpty()
    fun reportRevenue(context: Context, revenue: Double) {}

    var impressionDepth = 0
    var impressionRevenue = 0L
    var impressionLimit = 0
    var flags = 0
    var platformCode = 0
    val uptimeNanos: Long get() = System.nanoTime()
    val httpClient: Any? = null
}
