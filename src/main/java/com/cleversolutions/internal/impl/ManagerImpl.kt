/*
 * Implements the ad manager that initializes mediation and serves interstitial, rewarded and
 * banner placements. The constructor registers the instance and posts ACTION_PRE_INITIALIZE on a
 * background thread. That step reads the builder and stored preferences, decides test mode and
 * loads RemoteConfig, then either applies cached settings at once or hands off to
 * RemoteSettingsLoader. applyRemoteSettings fills device, preference, analytics and privacy state,
 * then completeInitialization configures adapters, rebuilds placements and notifies the init
 * listeners. Public calls go through ActionTask codes run on the main or background thread, and
 * these share remoteSettings, placements, bannerMap and the global Sdk state.
 */
package com.cleversolutions.internal.impl

import android.app.Activity
import android.content.Context
import android.content.res.Configuration
import android.os.Build
import android.provider.Settings
import android.security.NetworkSecurityPolicy
import android.telephony.TelephonyManager
import android.util.DisplayMetrics
import android.util.Log
import androidx.annotation.WorkerThread
import androidx.core.content.edit
import com.cleversolutions.ads.AdCallback
import com.cleversolutions.ads.AdEvent
import com.cleversolutions.ads.AdEventCallback
import com.cleversolutions.ads.AdLoadCallback
import com.cleversolutions.ads.AdSize
import com.cleversolutions.ads.AdType
import com.cleversolutions.ads.InitializationListener
import com.cleversolutions.ads.LastPageAdContent
import com.cleversolutions.ads.Manager
import com.cleversolutions.ads.android.CAS
import com.cleversolutions.basement.ActionQueue
import com.cleversolutions.basement.ThreadHelper
import com.cleversolutions.internal.RemoteConfig
import com.cleversolutions.internal.RemoteSettingsLoader
import com.cleversolutions.internal.consent.ConsentDialog
import com.cleversolutions.internal.content.ViewContent
import com.cleversolutions.internal.content.CasShowContent
import com.cleversolutions.internal.mediation.BidCallback
import com.cleversolutions.internal.mediation.PlacementImpl
import com.cleversolutions.internal.services.ActivityTracker
import com.cleversolutions.internal.services.AppSetIdCallback
import com.cleversolutions.internal.services.ManagerBridge
import com.cleversolutions.internal.services.MediationRegistry
import com.cleversolutions.internal.services.NetworkCallbackProvider
import com.cleversolutions.internal.services.Sdk
import com.google.android.gms.appset.AppSet
import com.google.android.play.core.assetpacks.f1_2
import json.JsonParser
import logging.warnLog
import java.lang.ref.WeakReference
import java.net.URLEncoder
import java.util.Locale
import java.util.concurrent.Callable
import kotlin.math.max

/**
 * The constructor starts initialization as a side effect, so every instance needs a
 * ManagerBuilderImpl whose fields are complete before it is passed in.
 */
internal class ManagerImpl(builder: ManagerBuilderImpl) : Manager {

    override val managerId = builder.managerId

    /**
     * Set to true only at the end of completeInitialization. ACTION_ATTACH_BANNER reads it to
     * decide whether new banner placements get remote eCPM values or an empty array.
     */
    var initialized = false

    /**
     * Holds one placement per AdSize, so banners of the same size share a placement.
     * completeInitialization swaps in a new map built from withSettings results.
     */
    var bannerMap = HashMap<AdSize, PlacementImpl>()
    /**
     * Bitmask of enabled ad types, tested by AdType.flag. ACTION_SET_ENABLE_ADTYPE changes it at
     * runtime.
     */
    var placements = builder.enabledAdTypes
    val initListeners = ActionQueue<InitializationListener>()
    val loadCallbacks = ActionQueue<AdLoadCallback>()
    val eventCallbacks = ActionQueue<AdEventCallback>()

    /**
     * Starts as an empty RemoteConfig and is replaced by the loaded or test config during
     * initialization. The replacement is why the bid callbacks below are rebuilt later through
     * withRemoteData.
     */
    var remoteSettings = RemoteConfig()
    /**
     * Built with an empty eCPM array until completeInitialization replaces it with a callback
     * carrying remote values.
     */
    var interstitialManager = BidCallback(AdType.Interstitial, remoteSettings, FloatArray(0), null)
    var rewardedManager = BidCallback(AdType.Rewarded, remoteSettings, FloatArray(0), null)
    /**
     * Only filled in test mode, and only when it is still null, so content set earlier is kept.
     */
    var lastPageContent: LastPageAdContent? = null

    /**
     * The back references, the global CAS.manager and the Sdk.managers entry are set before the
     * background task is posted, so that task can find this instance. A later manager with the
     * same managerId overwrites the weak entry, and the most recently built manager becomes
     * CAS.manager.
     */
    init {
        builder.initListener?.let { initListeners.add(it) }
        interstitialManager.manager = this
        rewardedManager.manager = this
        CAS.manager = this
        Sdk.managers[managerId] = WeakReference(this)

        ThreadHelper.runOnBackground(ActionTask(ACTION_PRE_INITIALIZE, builder))
    }

    /**
     * The show itself runs on the main thread inside ACTION_SHOW_INTER, which checks the throttle
     * first.
     */
    override fun showInterstitial(activity: Activity, callback: AdCallback?) {
        ThreadHelper.runOnMainThread(ActionTask(ACTION_SHOW_INTER, activity, callback))
    }

    override fun isPlacementEnabled(type: AdType): Boolean {
        // Kotlin's infix `and` binds tighter than `==`, so this tests (flag and placements) ==
        // flag. For example, flag 2 with placements 0b101 gives 0, so the type is disabled.
        return type.flag and placements == type.flag
    }

    override fun isTestMode(): Boolean {
        // Sdk.testMode is nullable and stays null until pre-initialization decides, so null counts
        // as not in test mode.
        return Sdk.testMode == true
    }

    /**
     * Only the shared throttle and interstitial readiness are checked, so rewarded availability
     * does not affect this result.
     */
    override fun canShowAds(): Boolean {
        return CasShowContent.Throttle.isAllowed
                && interstitialManager.isReady()
    }

    /**
     * Placement lookup or creation and pref writes for the banner happen off the main thread in
     * ACTION_ATTACH_BANNER.
     */
    fun attachBanner(banner: BannerView, content: ViewContent?) {
        ThreadHelper.runOnBackground(ActionTask(ACTION_ATTACH_BANNER, banner, content))
    }

    /**
     * Every registered load callback is told about the failure on the main thread, whichever
     * thread reports it.
     */
    fun callOnLoadFailedMainThread(type: AdType, error: String) {
        ThreadHelper.runOnMainThread {
            loadCallbacks.forEach { it.onAdFailedToLoad(type, error) }
        }
    }

    fun createAdEvent(message: String?): AdEvent {
        return AdEvent(message, this)
    }

    /**
     * A null argument keeps the current remoteSettings, which the test-mode path uses, and runs
     * the rest of the setup on it. In test mode only the listed fields are copied into the current
     * config, so the test mediations and eCPM arrays survive a remote update.
     */
    @WorkerThread
    fun applyRemoteSettings(newSettings: RemoteConfig?) {
        newSettings?.let {
            if (Sdk.debugLog) Log.d("CAS", "Update Remote settings success")
            if (isTestMode()) {
                val current = remoteSettings
                current.consentMode = it.consentMode
                current.interstitialInterval = it.interstitialInterval
                current.bannerInterval = it.bannerInterval
                current.appName = it.appName
                current.country = it.country
                current.consentFlags = it.consentFlags
                current.region = it.region
                current.installerOrPackage = it.installerOrPackage
                current.reportInterval = it.reportInterval
            } else {
                remoteSettings = it
            }
        }
        val remote = remoteSettings

        // Impression Limit
        if (remote.impressionLimit > 0) {
            Sdk.impressionLimit = remote.impressionLimit
        }

        // Load Package name
        val app = (Sdk.contextService as ActivityTracker).requireApplication()
        val deviceInfo = Sdk.deviceInfo
        val privacySettings = Sdk.privacySettings
        deviceInfo.apply {
            // A value containing ':' is stored as installer; any other value is stored as
            // packageName.
            remote.installerOrPackage?.let {
                if (it.contains(':')) installer = it else packageName = it
            }
            // The lambda returns Unit, which is not null, so the elvis branch runs only when
            // remote.region is null. A two-letter country such as "DE" becomes "DEU" through
            // Locale; a conversion error leaves region null.
            remote.region?.let { region = it }
                ?: remote.country?.let {
                    if (it.isNotEmpty()) {
                        region = try {
                            Locale("en", it).getISO3Country()
                        } catch (t: Throwable) {
                            Log.e("CAS", "Convert Country ISO code 2 to 3: " + t.javaClass.name, t)
                            null
                        }
                    }
                }
            remote.appName?.let { appName = it }
            loadAppVersion()
            loadAppName(app, null)
            try {
                AppSet.getClient(app).appSetIdInfo
                    .addOnSuccessListener(AppSetIdCallback(this))
            } catch (t: Throwable) {
                Log.e("CAS", "Get AppSetID failed: " + t.javaClass.name, t)
            }
            getUserAgent(app)
            getAndroidId(app)
            // Filled only when still null. It holds the URL-encoded network operator name on GSM
            // phones and null on other phone types or on any error.
            if (deviceModel == null) deviceModel = try {
                val telephonyManager = app.getSystemService(Context.TELEPHONY_SERVICE)
                        as TelephonyManager
                if (telephonyManager.phoneType == TelephonyManager.PHONE_TYPE_GSM)
                    URLEncoder.encode(telephonyManager.networkOperatorName, "UTF-8")
                else null
            } catch (t: Throwable) {
                Log.e("CAS", "Get operator name: " + t.javaClass.name, t)
                null
            }
            // Set to 1 when cleartext traffic is permitted or the policy lookup throws, and to 0
            // otherwise.
            screenDensity = try {
                val cleartextTrafficPermitted =
                    NetworkSecurityPolicy.getInstance().isCleartextTrafficPermitted
                if (cleartextTrafficPermitted) 1 else 0
            } catch (t: Throwable) {
                1
            }
            // Set to 5 only for an extra-large screen layout whose densityDpi is one of the four
            // listed densities. Every other case, including errors, gives 4.
            screenOrientation = try {
                val displayMetrics = app.resources.displayMetrics
                val expandedDisplay = app.resources.configuration.screenLayout and
                        Configuration.SCREENLAYOUT_SIZE_MASK == Configuration.SCREENLAYOUT_SIZE_XLARGE
                if (expandedDisplay) {
                    when (displayMetrics.densityDpi) {
                        DisplayMetrics.DENSITY_DEFAULT, DisplayMetrics.DENSITY_HIGH,
                        DisplayMetrics.DENSITY_TV, DisplayMetrics.DENSITY_XHIGH -> true
                        else -> false
                    }
                } else false
            } catch (t: Throwable) {
                Log.e("CAS", "Get Display metrics: " + t.javaClass.name, t)
                false
            }.let { if (it) 5 else 4 }

            // Amazon devices skip the Google and Huawei lookups and go straight to the system
            // settings. On other devices, COPPA value 1 forces limitAdTracking to 1 with no ID.
            // Otherwise the Google provider is tried first and Huawei only if that fails.
            if (advertisingId == null) { // Amazon Advertising ID
                val isAmazonDevice = "amazon".equals(Build.MANUFACTURER, ignoreCase = true)
                        || app.packageManager.hasSystemFeature("amazon.hardware.fire_tv")
                var resolved = false
                if (!isAmazonDevice) {
                    if (privacySettings.coppaConsent == 1) {
                        limitAdTracking = 1
                        advertisingId = null
                        resolved = true
                    } else if (tryLoadAdvertisingId(app, "com.google.android.gms")
                        || tryLoadAdvertisingId(app, "com.huawei.hms")
                    ) {
                        resolved = true
                    }
                }
                // Fallback to the ID stored in the system settings
                if (!resolved) {
                    try {
                        val contentResolver = app.contentResolver
                        advertisingId = Settings.Secure.getString(contentResolver, "advertising_id")
                        limitAdTracking = Settings.Secure.getInt(contentResolver, "limit_ad_tracking")
                    } catch (e: Throwable) {
                        Log.w("CAS", "Advertising ID is not available for this device")
                    }
                }
            }
            // The global IP lookup runs on the IO executor only when neither installer nor
            // packageName is known.
            if (installer == null && packageName == null)
                try {
                    ThreadHelper.ioExecutor.execute { findGlobalIP() }
                } catch (t: Throwable) {
                    Log.e("CAS", "Call public API to find global IP: " + t.javaClass.name, t)
                }
        }

        val adsSettings = CAS.settings as AdConfig
        try {
            // In this block, -1 means "not set". A remote value of 0 or more wins. Otherwise a
            // locally set value is saved to prefs. Otherwise the saved value is read back, but
            // only when f1_2.A returns true. Example: remote -1 and local 30 stores 30 under
            // "pref_banner_refresh".
            val prefs = f1_2.y(app)

            var isApplyPrefs = false
            prefs.edit {
                isApplyPrefs = f1_2.A(this, prefs)
                remote.bannerInterval.let {
                    if (it > -1) {
                        // Because the branch needs it > -1, the clamp only turns 0 into 0;
                        // positive intervals pass unchanged.
                        adsSettings.bannerInterval = if (it <= 0) 0 else it
                        if (Sdk.debugLog) Log.d("CAS", "The interval display Banner between load next Ad " +
                                "changed to ${remote.bannerInterval} seconds by Remote Settings")
                    } else {
                        val local = adsSettings.bannerInterval
                        if (local > -1) {
                            putInt("pref_banner_refresh", local)
                        } else if (isApplyPrefs) {
                            adsSettings.bannerInterval = prefs.getInt("pref_banner_refresh", -1).let {
                                if (it <= 0) 0 else it
                            }
                        }
                    }
                }
                remote.interstitialInterval.let {
                    if (it > -1) {
                        adsSettings.interstitialInterval = if (it <= 0) 0 else it
                        if (Sdk.debugLog) Log.d("CAS", "The interval between impressions Interstitial Ad " +
                                "changed to ${remote.interstitialInterval} seconds by Remote Settings")
                    } else {
                        val local = adsSettings.interstitialInterval
                        if (local > -1) {
                            putInt("pref_inter_interval", local)
                        } else if (isApplyPrefs) {
                            // Unlike the banner branch, the value read back here is not clamped,
                            // so a stored negative value is applied as it is.
                            adsSettings.interstitialInterval = prefs.getInt("pref_inter_interval", -1)
                        }
                    }
                }
                val loadMode = adsSettings.adLoadLimit
                if (loadMode > -1) {
                    putInt("pref_load_mode", loadMode)
                } else if (isApplyPrefs) {
                    adsSettings.adLoadLimit = prefs.getInt("pref_load_mode", -1)
                }
                // f1_2.z returns a nullable Boolean. Its value is applied only when it is non-null
                // and isApplyPrefs is true.
                f1_2.z(this, prefs, "pref_collect_analytics",
                    adsSettings.analyticsCollectionEnabled)?.let {
                    if (isApplyPrefs) adsSettings.analyticsCollectionEnabled = it
                }
                f1_2.z(this, prefs, "pref_allow_inter_for_rew",
                    adsSettings.testMode)?.let {
                    if (isApplyPrefs) adsSettings.testMode = it
                }
            }
        } catch (t: Throwable) {
            Log.e("CAS", "Edit CAS Prefs failed: " + t.javaClass.name, t)
        }

        // A priority of exactly 4 is replaced by the remote priorityValue, and test mode also sets
        // bit 8. The threshold changes only for a percent from 0 to 100; for example, 25 gives 1 -
        // 0.25 = 0.75.
        Sdk.analytics.let {
            if (it.priority == 4) {
                it.priority = remote.priorityValue
                if (Sdk.testMode == true) it.priority = it.priority or 8
            }
            remote.thresholdPercent.let { percent ->
                if (percent in 0..100) {
                    it.threshold = 1f - percent.toFloat() / 100f
                }
            }
        }

        // Apply remote Privacy Data
        remote.consentMode?.let {
            if (Sdk.debugLog) Log.d("CAS", "Server apply privacy policy: $it")
            privacySettings.consentMode = it
        }
        // Values are set only while the current consent is 0, so an explicit user or app choice is
        // never overwritten. Example: flags 0x3 with COPPA at 0 set COPPA to 1, and flags 0x1 set
        // it to 2.
        remote.consentFlags.let { consentFlags ->
            // Bit 0x1 sets the COPPA value, bit 0x2 chooses 1 over 2
            if (privacySettings.coppaConsent == 0
                && consentFlags and 1 == 1
            ) privacySettings.coppaConsent = if (consentFlags and 2 == 2) 1 else 2

            // Bit 0x4 sets the CCPA value, bit 0x8 chooses 1 over 2
            if (privacySettings.ccpaConsent == 0
                && consentFlags and 4 == 4
            ) privacySettings.ccpaConsent = if (consentFlags and 8 == 8) 1 else 2
        }

        // The consent dialog is considered only when the remote flow is on, COPPA is not 1 and
        // GDPR consent is still 0.
        val presentConsent = remote.consentFlowEnabled == 1
                && privacySettings.coppaConsent != 1
                && privacySettings.gdprConsent == 0
        val consentFlow = Sdk.consentFlow
        // Sdk.consentFlow is global, so the check runs once across all managers. The dialog is
        // posted to the main thread with the current top activity.
        if (!consentFlow.checked) {
            consentFlow.checked = true
            if (presentConsent) {
                consentFlow.presented = true
                if (Sdk.debugLog) Log.d("CAS", "The consent flow is presented automatically. " +
                        "If you don't want to ask the user's consent, then call \n" +
                        "CAS.buildManager().withConsentFlow(ConsentFlow(false)).initialize(this)")
                ThreadHelper.postOnMainThread(
                    ConsentDialog((Sdk.contextService as ActivityTracker).getTopActivity()))
            }
        }

        completeInitialization()
    }

    /**
     * Finishes initialization once remoteSettings is final. Called from applyRemoteSettings and
     * from ACTION_UPDATE_WITH_CACHE.
     */
    @WorkerThread
    fun completeInitialization() {
        // When Sdk.tryPostTask accepts the ACTION_UPDATE_WITH_CACHE task, that task calls this
        // method again later. Only a false result lets the rest run on this call.
        if (Sdk.tryPostTask(ActionTask(ACTION_UPDATE_WITH_CACHE)))
            return

        if (isTestMode()) Log.e("CAS", "Initialization complete in TEST AD MODE by CAS " +
                "version: 3.1.7 for enabled placements: ${placements.toString(2)}" +
                "\n!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!\nMake sure you replace these test ad mode to FALSE before publishing your app.\n!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!")
        else Log.d("CAS", "Initialization complete with id: $managerId by CAS " +
                "version: 3.1.7 for enabled placements: ${placements.toString(2)}" +
                " in ${remoteSettings.country}")

        // Marks the settings as cached once they have been applied.
        remoteSettings.fromCache = true
        // The index counts every mediation entry, even those without a registered adapter, so it
        // stays aligned with the per-mediation eCPM arrays. Example: the third mediation reads
        // element 2 of ecpmBanner.
        var index = 0
        remoteSettings.mediations.forEach { mediation ->
            MediationRegistry.getAdapter(mediation.name)?.let { adapter ->
                if (adapter.appID.isEmpty()) {
                    val appID: String? = when (adapter.net) {
                        "AdMob" -> remoteSettings.admobAppId
                        "MAX", "AppLovin" -> remoteSettings.maxAppId
                        else -> null
                    }
                    appID?.let { adapter.appID = it }
                }
                for (adType in 0 until 3) {
                    val ecpm = when (adType) {
                        0 -> remoteSettings.ecpmBanner
                        1 -> remoteSettings.ecpmInterstitial
                        2 -> remoteSettings.ecpmRewarded
                        else -> continue
                    }
                    // Arrays shorter than the mediation list are skipped for that entry. The
                    // adapter keeps the larger of its own eCPM and the remote one.
                    if (index < ecpm.size) {
                        adapter.adTypeECPM[adType] = max(
                            ecpm[index], adapter.adTypeECPM[adType])
                    }
                }
                // One adapter failing to take its settings is only logged in debug mode and does
                // not stop the others.
                try {
                    adapter.prepareSettings(mediation)
                } catch (t: Throwable) {
                    if (Sdk.debugLog) warnLog(mediation.logTag,
                        "Apply settings failed: $t", Log.DEBUG)
                }
            }
            index++
        }

        // Early initialize the mediation adapters that require it
        MediationRegistry.adapters?.forEach { entry ->
            if (entry.value.isEarlyInit()) {
                entry.value.initialize()
            }
        }

        // Set before the placements are rebuilt, so a banner attached from now on gets remote eCPM
        // values directly.
        initialized = true

        // Banner placements created before initialization, with empty eCPM arrays, are replaced by
        // versions carrying the remote settings.
        val bannerSet = HashMap<AdSize, PlacementImpl>(bannerMap.size)
        for ((size, banner) in bannerMap) {
            bannerSet[size] = banner.withSettings(remoteSettings, remoteSettings.ecpmBanner)
        }
        bannerMap = bannerSet

        interstitialManager = interstitialManager
            .withRemoteData(remoteSettings, remoteSettings.ecpmInterstitial)
        rewardedManager = rewardedManager
            .withRemoteData(remoteSettings, remoteSettings.ecpmRewarded)

        // Listener callbacks are posted rather than called inline, and only when at least one
        // listener is queued.
        if (initListeners.head != null)
            ThreadHelper.postDelayed(0, ActionTask(ACTION_DONE_INITIALIZE))
    }

    /**
     * @param extra Extra object depended to Action
     * @param data Main working object and target receiver of the Action
     */
    private inner class ActionTask(
        private val action: Int,
        private val data: Any? = null,
        private val extra: Any? = null
    ) : Runnable, Callable<Unit> {

        // Execute action in current thread
        override fun call() {
            if (action == ACTION_DONE_INITIALIZE) {
                val event = createAdEvent(null)
                initListeners.forEach {
                    try {
                        it.onCASInitialized(event)
                    } catch (t: Throwable) {
                        Log.e("CAS", "From event", t)
                    }
                }
                initListeners.clear()
            }
        }

        /**
         * Dispatches on the action code. Codes not listed in the when do nothing.
         */
        override fun run() {
            when (action) {
                ACTION_DONE_INITIALIZE -> call()
                ACTION_PRE_INITIALIZE -> {
                    // Builder data goes into the global Sdk state first, so the context service is
                    // in place before the application is needed.
                    val init = data as ManagerBuilderImpl

                    if (init.userId.isNotEmpty()) Sdk.userId = init.userId
                    if (init.mediationExtras.isNotEmpty())
                        // Extras are merged into Sdk.mediationExtras, and a key that is already
                        // present takes the builder's value.
                        init.mediationExtras.forEach { Sdk.mediationExtras[it.key] = it.value }
                    init.contextService?.let { Sdk.applyContextService(it) }
                    val app = (Sdk.contextService as ActivityTracker).requireApplication()
                    try {
                        val prefs = f1_2.y(app)
                        prefs.edit {
                            // The stored impression depth and revenue are read back, and the
                            // current Sdk values are the defaults when nothing is stored.
                            Sdk.impressionDepth = prefs.getInt("prefs_impression_depth", Sdk.impressionDepth)
                            Sdk.impressionRevenue = prefs.getLong("prefs_impression_revenue", Sdk.impressionRevenue)

                            Sdk.privacySettings.syncPreferences(this, prefs)
                        }
                    } catch (t: Throwable) {
                        Log.e("CAS", "Edit CAS Prefs failed: " + t.javaClass.name, t)
                    }
                    // The network callback provider is created only once, while no connectivity
                    // manager exists; a failure is logged and the old state is kept.
                    if (Sdk.networkState.connectivityManager == null) {
                        try {
                            Sdk.networkState = NetworkCallbackProvider(app, ThreadHelper.handler)
                        } catch (t: Throwable) {
                            Log.e("CAS", "NetworkStateManager: " + t.javaClass.name, t)
                        }
                    }

                    // Adapters are created before the remote config loads, so later steps can look
                    // them up through MediationRegistry.
                    MediationRegistry.createAdapters()

                    val context = app.applicationContext
                    val settings = RemoteConfig.load(context, this@ManagerImpl)

                    // A test mode already set globally, for example by an earlier manager, is
                    // kept. Otherwise the builder flag decides, and a false flag can still be
                    // overridden when this device's Android ID is in CAS.settings.testDeviceIDs.
                    val testMode: Boolean
                    val currentTestMode = Sdk.testMode
                    if (currentTestMode != null) {
                        testMode = currentTestMode
                    } else {
                        Sdk.testMode = init.testMode
                        if (!init.testMode) {
                            val androidId = Sdk.deviceInfo.getAndroidId(context)
                            if (androidId != null) {
                                for (id in CAS.settings.testDeviceIDs) {
                                    if (androidId == id) {
                                        Log.w("CAS", "Test ads mode is activated because your device is listed for testing.")
                                        Sdk.testMode = true
                                        Sdk.testDeviceFound = true
                                        break
                                    }
                                }
                                // After the loop, Sdk.testMode is true only if an ID matched.
                                // Otherwise the device's Android ID is logged for the developer to
                                // add.
                                if (Sdk.testMode != false) {
                                    testMode = true
                                } else {
                                    Log.i("CAS", "To get test ads on this device, set \n" +
                                            "CAS.settings.testDeviceIDs = setOf(\"" + Sdk.deviceInfo.androidId + "\")")
                                    testMode = false
                                }
                            } else testMode = false
                        } else testMode = true
                    }

                    // Test mode replaces the loaded settings with a config holding only the
                    // mediations and app IDs from "testMediationData", when that data is present.
                    if (testMode) {
                        if (Sdk.debugLog) Log.d("CAS", "Apply DEMO ad data for test")
                        val testConfig = RemoteConfig()
                        Sdk.readString("testMediationData")?.let {
                            if (it.isNotEmpty()) {
                                val testData = JsonParser().parse(RemoteConfig::class.java, it) as RemoteConfig
                                testConfig.mediations = testData.mediations
                                testConfig.admobAppId = testData.admobAppId
                                testConfig.maxAppId = testData.maxAppId
                            }
                        }
                        // Gives each mediation a falling eCPM, so earlier entries rank higher.
                        // Example: with 3 mediations the array is 0.003, 0.002, 0.001, and it is
                        // used for all three ad types.
                        testConfig.mediations.indices.map { index ->
                            (testConfig.mediations.size - index) / 1000f
                        }.toFloatArray().also {
                            testConfig.ecpmBanner = it
                            testConfig.ecpmInterstitial = it
                            testConfig.ecpmRewarded = it
                        }
                        remoteSettings = testConfig
                        testConfig.fromCache = settings.fromCache
                        if (lastPageContent == null) {
                            var content: LastPageAdContent? = LastPageAdContent(
                                "Demo Media Group", "Nice job! You're displaying " +
                                        "test ad from CAS.",
                                "https://demo-media.example",
                                "https://static.demo-media.example/data/cas_bg.jpg",
                                "https://demo-media.example/img/test/round-logo.png")
                            // Content with an empty destination URL is dropped, so lastPageContent
                            // stays null.
                            if (content!!.destinationURL.isEmpty()) {
                                Log.e("CAS", "Last Page Ad should always have a non-empty " +
                                        "destination URL. Please fill ad fields and try again " +
                                        "to apply the content.")
                                content = null
                            }
                            lastPageContent = content
                        }
                        // A managerId without '.' finishes test setup with no remote request, by
                        // applying the current test config. Other IDs go on to the cached or
                        // remote path below.
                        if (!managerId.contains('.')) {
                            applyRemoteSettings(null)
                            return
                        }
                    } else remoteSettings = settings

                    // Cached settings are applied at once on this thread. Otherwise
                    // RemoteSettingsLoader runs here synchronously, and its result has to reach
                    // applyRemoteSettings for initialization to finish.
                    if (settings.fromCache) {
                        if (Sdk.debugLog) Log.d("CAS", "Remote Settings loaded from cache")
                        applyRemoteSettings(settings)
                    } else {
                        if (Sdk.debugLog) Log.d("CAS", "Require update Remote Settings")
                        RemoteSettingsLoader(context, this@ManagerImpl, placements,
                            init.frameworkName, init.frameworkVersion).run()
                    }
                    return
                }
                ACTION_UPDATE_WITH_CACHE -> completeInitialization()
                // Listeners get an event with the "No connection" message, but the queue is not
                // cleared, so they are notified again when initialization later completes.
                ACTION_NO_CONNECTION -> {
                    val event = createAdEvent("No connection")
                    initListeners.forEach {
                        try {
                            it.onCASInitialized(event)
                        } catch (t: Throwable) {
                            Log.e("CAS", "From event", t)
                        }
                    }
                    return
                }
                ACTION_LOAD_INTER -> {
                    // The request state is reset to 0 unless it is 4, and then a new request
                    // starts.
                    interstitialManager.let {
                        if (it.state != 4)
                            it.state = 0
                        it.startRequest()
                    }
                    return
                }
                ACTION_LOAD_REW -> {
                    rewardedManager.let {
                        if (it.state != 4)
                            it.state = 0
                        it.startRequest()
                    }
                    return
                }
                ACTION_SHOW_INTER -> {
                    // Interstitials go through the shared throttle. When it blocks, failure 2001
                    // is reported to the callback and nothing is shown. Rewarded ads below skip
                    // this check.
                    val content = CasShowContent(interstitialManager, extra as? AdCallback)
                    val isShowAdAllowed = if (CasShowContent.Throttle.isAllowed) {
                        true
                    } else {
                        content.reportFailure(2001, null)
                        false
                    }
                    if (isShowAdAllowed) {
                        content.show(data as? Activity)
                    }
                    return
                }
                ACTION_SHOW_REW -> {
                    CasShowContent(rewardedManager, extra as? AdCallback).show(data as? Activity)
                    return
                }
                ACTION_SET_ENABLE_ADTYPE -> {
                    val type = data as AdType
                    val enable = extra as Boolean
                    val flag = type.flag

                    // Enabling sets the bit, saves the new mask and requests an ad for that type:
                    // flag 1 for every banner, 2 for interstitial, 4 for rewarded. Disabling only
                    // updates the mask in memory.
                    if (enable) {
                        placements = placements or flag
                        // Save enabled ad type settings
                        f1_2.x(f1_2.y((Sdk.contextService as ActivityTracker).application), placements)
                        when (flag) {
                            1 -> bannerMap.forEach { it.value.requestAd() }
                            2 -> interstitialManager.requestAd()
                            4 -> rewardedManager.requestAd()
                        }
                    } else {
                        // OR then XOR clears the bit whatever its earlier state. Example: 0b101
                        // with flag 2 becomes 0b111 and then 0b101 again, and with flag 4 it
                        // becomes 0b001.
                        placements = (placements or flag) xor flag
                    }
                    return
                }
                ACTION_SET_BANNER_SIZE -> {
                    // Only an existing placement keyed by the old size is updated; an unknown size
                    // does nothing.
                    bannerMap[data as AdSize]?.updatePlacement(
                        1,
                        extra as AdSize
                    )
                    return
                }
                ACTION_ATTACH_BANNER -> {
                    val banner = data as BannerView
                    val content = extra as? ViewContent
                    // A placement is created only for a size not yet in bannerMap. Before
                    // initialization it gets an empty eCPM array, which completeInitialization
                    // later replaces through withSettings.
                    val placement = bannerMap[banner.size] ?: let {
                        val settings = if (initialized) remoteSettings.ecpmBanner
                        else FloatArray(0)
                        PlacementImpl(AdType.Banner, remoteSettings, settings, banner.size)
                            .apply {
                                manager = this@ManagerImpl

                                val prefs = f1_2.y((Sdk.contextService as ActivityTracker).application)
                                val size = banner.size
                                try {
                                    val pref = size.standardSize()
                                    // Bits 0x1..0x4 mark the standard size, 0x8..0x20 the size type
                                    val preset = when (size.sizeType) {
                                        2 -> 0x8
                                        3 -> if (pref == null) 0x30 else 0x20
                                        else -> 0x0
                                    } or when (pref) {
                                        AdSize.BANNER -> 0x1
                                        AdSize.LEADERBOARD -> 0x2
                                        AdSize.MEDIUM_RECTANGLE -> 0x4
                                        else -> 0x0
                                    }

                                    val editor = prefs.edit()
                                    // When f1_2.A returns true, the new bits are OR-ed into the
                                    // stored value, so sizes used earlier stay recorded and a
                                    // write happens only when a bit is new. Otherwise the stored
                                    // value is overwritten with this preset.
                                    if (f1_2.A(editor, prefs)) {
                                        val oldValue = prefs.getInt("using_banner_size", 0)
                                        val newValue = preset or oldValue
                                        if (oldValue != newValue) {
                                            editor.putInt("using_banner_size", newValue)
                                            editor.apply()
                                        }
                                    } else {
                                        editor.putInt("using_banner_size", preset)
                                        editor.apply()
                                    }
                                } catch (t: Throwable) {
                                    Log.e("CAS", "Save banner size: " + t.javaClass.name, t)
                                }
                            }.also {
                                bannerMap[banner.size] = it
                            }
                    }
                    // The banner is attached whether its placement was found or newly created.
                    placement.attachBanner(banner, content)
                    return
                }
                ACTION_SET_FOREGROUND_LISTENER -> {
                    val callback = data as AdCallback
                    // The bridge is global, so setting it here replaces any bridge another manager
                    // set.
                    Sdk.managerBridge = ManagerBridge(this@ManagerImpl, callback)
                    return
                }
                ACTION_REMOVE_FOREGROUND_LISTENER -> {
                    val bridgeManager = Sdk.managerBridge?.manager
                    // The bridge is cleared only when it belongs to this manager or has none, so
                    // one manager cannot drop another's bridge.
                    if (bridgeManager == null || bridgeManager == this@ManagerImpl) {
                        Sdk.managerBridge = null
                    }
                    return
                }
                ACTION_SKIP_REOPEN -> {
                    // Does nothing when no bridge is set. Otherwise it marks the bridge as
                    // started.
                    Sdk.managerBridge?.let {
                        it.started = true
                        if (Sdk.debugLog) Log.d("CAS", "The next 'Return to App' ad will be skipped")
                    }
                    return
                }
            }
        }
    }

    /**
     * Codes for ActionTask. Each value is distinct so that run() can dispatch on it; the numeric
     * values have no other use in this class.
     */
    private companion object {
        const val ACTION_PRE_INITIALIZE = 0x1
        const val ACTION_LOAD_INTER = 0x2
        const val ACTION_LOAD_REW = 0x3
        const val ACTION_SHOW_INTER = 0x4
        const val ACTION_SHOW_REW = 0x5

        const val ACTION_ATTACH_BANNER = 0xb
        const val ACTION_SET_BANNER_SIZE = 0x8

        const val ACTION_SET_ENABLE_ADTYPE = 0x7

        const val ACTION_DONE_INITIALIZE = 0xf
        const val ACTION_UPDATE_WITH_CACHE = 0x13
        const val ACTION_NO_CONNECTION = 0x14

        const val ACTION_SET_FOREGROUND_LISTENER = 0x10
        const val ACTION_REMOVE_FOREGROUND_LISTENER = 0x11
        const val ACTION_SKIP_REOPEN = 0x12
    }
}
