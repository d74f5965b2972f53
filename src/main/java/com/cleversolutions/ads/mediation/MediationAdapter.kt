package com.cleversolutions.ads.mediation

import android.content.ActivityNotFoundException
import android.content.Context
import android.util.Log
import androidx.annotation.WorkerThread
import com.cleversolutions.ads.AdManager
import com.cleversolutions.ads.AdSettings
import com.cleversolutions.ads.AdSize
import com.cleversolutions.ads.android.CAS
import com.cleversolutions.ads.bidding.BidUnit
import com.cleversolutions.basement.ThreadHelper
import com.cleversolutions.internal.mediation.NetworkClassHolder
import com.cleversolutions.internal.services.MediationRegistry
import com.cleversolutions.internal.services.Sdk
import exceptions.UnsupportedFormatException
import java.lang.ref.WeakReference
import kotlin.reflect.KClass
import logging.printLog
import org.json.JSONException

/**
 * Adapter (Wrapper) for controlling the state, initialize sdk and MediationAgent
 */
abstract class MediationAdapter(val net: String) {

    // Status of Adapter
    // 0 = Ready to use
    // 1 = Not used state. Preparing to initialization.
    // 2 = Network is initializing
    // 4 = Initialize canceled by Timeout
    // 5 = Initialize failed
    internal var state = 1

    /** [FloatArray] index 0..2 - ECPM for each ad type : Banner, Interstitial, Rewarded */
    internal val adTypeECPM = floatArrayOf(0.0f, 0.0f, 0.0f)

    // ID of Application for init call requires
    var appID = ""

    // Caching error message of the network init (for info)
    internal var errorMessage: String? = null

    // List with listeners to notify after async initialization
    private var listeners: ArrayList<WeakReference<WrapperCallback>>? = null

    /**
     * Initialize the network with specified parameters
     * @param wrapperCallback Add callback for receiving event from the network
     */
    @WorkerThread
    internal fun initialize(wrapperCallback: WrapperCallback? = null) {
        // An override of isInitialized can report success while the state is not 0, so the state
        // is synced here.
        if (isInitialized()) {
            this.state = 0
            wrapperCallback?.onWrapperReady(this)
            return
        }
        when (this.state) {
            2 -> {
                addListener(wrapperCallback)
                return
            }
            // Failed or timed-out adapters answer at once with no new attempt. The caller reads
            // state or errorMessage.
            5, 4 -> {
                wrapperCallback?.onWrapperReady(this)
                return
            }
        }
        if (validateBeforeInit()) {
            // The listener is added before attemptInit, so a synchronous failure inside it still
            // notifies this callback.
            addListener(wrapperCallback)
            this.state = 2
            attemptInit()
        }
    }

    @WorkerThread
    open fun getVerifyError(checkVersion: Boolean): String? {
        // The default ignores checkVersion. validateBeforeInit always passes false.
        return getVerifyError()
    }

    @WorkerThread
    open fun getVerifyError(): String? = ""

    /**
     * Starts the initialization of the network SDK
     */
    @WorkerThread
    abstract fun initMain()

    // Get Version name from SDK
    @WorkerThread
    @Throws(IllegalAccessException::class, NoSuchFieldException::class)
    abstract fun getVersionAndVerify(): String?

    // Required version of SDK for compatibility
    @WorkerThread
    abstract fun getRequiredVersion(): String?

    /**
     * Get adapter version
     */
    @WorkerThread
    open fun getAdapterVersion(): String {
        return ""
    }

    /**
     * Get the network class
     */
    @WorkerThread
    open fun getNetworkClass(): KClass<out Any> {
        return NetworkClassHolder::class
    }

    /**
     * Obtaining integration errors in the application
     * required for the correct operation of the ad network
     *
     * @return Error message or null if there were no errors during validation
     */
    @WorkerThread
    open fun getIntegrationError(context: Context): String? = null

    /**
     * This method makes preparation to init the Network
     */
    @WorkerThread
    @Throws(JSONException::class)
    open fun prepareSettings(info: NetworkInfo) {}

    /**
     * This mode tells CleverAdsSolutions to use early init network
     * Be careful with this method!
     * Make sure that this network does not make up a long delay before initialization!
     */
    @WorkerThread
    open fun isEarlyInit(): Boolean = false

    /**
     * Null means the network offers no bidding unit for this type.
     */
    @WorkerThread
    @Throws(JSONException::class)
    open fun initBidding(type: Int, info: NetworkInfo, size: AdSize?): BidUnit? = null

    /**
     * Formats are unsupported unless overridden, and calls throw UnsupportedFormatException.
     */
    @WorkerThread
    @Throws(AdapterException::class, JSONException::class)
    open fun initBanner(info: NetworkInfo, size: AdSize): ViewAgent = throw UnsupportedFormatException("Format not supported")

    @WorkerThread
    @Throws(AdapterException::class, JSONException::class)
    open fun initInterstitial(info: NetworkInfo): MediationAgent = throw UnsupportedFormatException("Format not supported")

    @WorkerThread
    @Throws(AdapterException::class, JSONException::class)
    open fun initRewarded(info: NetworkInfo): MediationAgent = throw UnsupportedFormatException("Format not supported")

    /**
     * AppOpen must be created from the beginning and loaded yourself!
     * @return [AppOpenAd] or null if format not supported
     */
    open fun initAppOpenAd(settings: String, manager: AdManager): AppOpenAd? = null

    /**
     * Method for starting init ad network services in second process
     *
     * @param context Current [Context] app in second process
     */
    open fun onInitSecondProcess(context: Context) {}

    open fun isInitialized(): Boolean {
        return state == 0
    }

    fun skipInitialize() {
        // This only moves from the unused state. No listeners are notified.
        if (state == 1) {
            state = 0
        }
    }

    /**
     * Log params to logcat
     */
    fun log(message: String) {
        // Debug logs appear only in debug mode, while warnings are always logged.
        if (Sdk.debugMode) net.printLog(message, Log.DEBUG)
    }

    /**
     * Log warning to logcat
     */
    fun warning(message: String) {
        net.printLog(message, Log.WARN)
    }

    /**
     * Callback triggered when debug mode changed
     *
     * @param enable `true` if started Debug mode
     */
    open fun onDebugModeChanged(enable: Boolean) {}

    /**
     * Mute all SFX from services AdSDK on this session
     *
     * @param mute `true` if all SFX requires stopped
     */
    open fun onMuteAdSoundsChanged(mute: Boolean) {}

    // Public wrapper to use settings owned by Sdk Manager
    fun getSettings(): AdSettings = CAS.settings

    /**
     * True only while bit 0 of Sdk.flags is clear, e.g. flags 2 gives true and flags 3 gives
     * false.
     */
    fun isAvoidAndroid8ANRAllowed() = (Sdk.flags and 1) != 1

    /**
     * A null demoAdMode counts as false.
     */
    val isDemoAdMode: Boolean
        get() = Sdk.demoAdMode == true

    /**
     * @return User identifier
     */
    fun getUserID(): String? = Sdk.userID

    /**
     * General Marker for User Consent of compliance, age and etc.
     * @return [MediationMarker] with privacy preferences
     */
    fun getPrivacySettings(): MediationMarker = Sdk.privacySettings

    /**
     * @return [ContextService] of the SDK
     */
    fun getContextService(): ContextService = Sdk.contextService

    /**
     * @return Meta data value for the [key]
     */
    fun getMetaData(key: String): String? = Sdk.getMetaData(key)

    /**
     * Locks the initialization of the [network] until [unlockInitializeNetwork] is called
     *
     * @param network The network name to lock
     */
    @WorkerThread
    fun lockInitializeNetwork(network: String) {
        val lockedNetworks = MediationRegistry.networkNames
        // A null list means no locks. It is created on the first lock.
        if (lockedNetworks == null) MediationRegistry.networkNames = arrayListOf(network)
        else lockedNetworks.add(network)
    }

    /**
     * Removes the lock and resumes the initialization of the [network]
     *
     * @param network The network name to unlock
     */
    @WorkerThread
    fun unlockInitializeNetwork(network: String) {
        MediationRegistry.networkNames?.remove(network)
        // attemptInit returns unless the state is 2, so unlocking only resumes a network that is
        // already initializing.
        MediationRegistry.createAdapters().get(network)?.attemptInit()
    }

    @WorkerThread
    private fun attemptInit() {
        if (state != 2) return
        // A locked network keeps state 2 and returns. unlockInitializeNetwork calls attemptInit
        // again to resume it.
        MediationRegistry.networkNames?.let { blockedNetworks ->
            if (blockedNetworks.contains(net)) {
                if (Sdk.debugMode) net.printLog("Delayed init cause by locked another network", Log.DEBUG)
                return
            }
        }
        if (Sdk.debugMode) {
            net.printLog(
                buildString {
                    append("Begin init with B[").append(adTypeECPM[0])
                    append("] I[").append(adTypeECPM[1])
                    append("] R[").append(adTypeECPM[2])
                    append(']')
                },
                Log.DEBUG
            )
        }
        try {
            initMain()
            // The 15 s timeout is armed only when initMain did not finish synchronously and the
            // state is still 2; it fires only if no result has come by then.
            if (!isInitialized() && state == 2) {
                ThreadHelper.postDelayed(15000L) { if (state == 2) onInitializeTimeout() }
            }
        } catch (activityExc: ActivityNotFoundException) {
            if (Sdk.debugMode) net.printLog("Delayed init cause Activity not found", Log.DEBUG)
            val retryInit = Runnable { attemptInit() }
            if (!Sdk.tryPost(retryInit)) ThreadHelper.postDelayed(2000L, retryInit)
        } catch (t: Throwable) {
            state = 5
            // Missing classes mean the network SDK is not bundled, so a fixed message is used
            // without a stack trace.
            errorMessage = if (t is NoClassDefFoundError || t is ClassNotFoundException) "SDK Not Found"
            else {
                Log.e("CAS", net + " Initialization failed: " + t.javaClass.name, t)
                t.message
            }
            notifyListeners()
            // After a thrown failure the listeners are dropped, so each was notified exactly once.
            listeners = null
        }
    }

    @WorkerThread
    fun addListener(callback: WrapperCallback?) {
        if (callback == null) return
        val wrapper = WeakReference(callback)
        listeners?.let {
            for (notifier in it) {
                // A callback already registered is skipped, so it is notified once per event.
                if (notifier.get() == callback) return
            }
            it.add(wrapper)
        } ?: run {
            listeners = arrayListOf(wrapper)
        }
    }

    fun onInitialized(success: Boolean, message: String) {
        // This may be called from any thread. The result is applied on the ThreadHelper thread.
        ThreadHelper.post { applyInitResult(success, message) }
    }

    // Updates the state with the initialization result and notifies the listeners
    private fun applyInitResult(success: Boolean, message: String) {
        if (success) {
            if (Sdk.debugMode) net.printLog("Initialization successes $message", Log.DEBUG)
            state = 0
            errorMessage = null
        } else {
            Log.e("CAS", "$net Initialization failed: $message")
            state = 5
            errorMessage = message
            ThreadHelper.postDelayed(30000L) { if (state == 5) { state = 2; attemptInit() } }
        }
        notifyListeners()
        // On failure the list is kept, so a later applyInitResult or timeout notifies the same
        // listeners again.
        if (success) listeners = null
    }

    open fun onInitializeTimeout() {
        // Listeners are notified but kept, so a late onInitialized still reaches them.
        state = 4
        errorMessage = "canceled by time out"
        Log.e("CAS", "$net Initialization canceled by time out")
        notifyListeners()
    }

    fun onInitializeDelayed() {
        onInitializeDelayed(500L)
    }

    fun onInitializeDelayed(delay: Long) {
        // Reports success after the delay (500 ms by default) without asking the network SDK.
        ThreadHelper.postDelayed(delay) { applyInitResult(true, "") }
    }

    @WorkerThread
    private fun notifyListeners() {
        // Weak references let callers be collected, and cleared entries are skipped.
        listeners?.forEach { item -> item.get()?.onWrapperReady(this@MediationAdapter) }
    }

    internal fun validateBeforeInit(): Boolean {
        // A throwing check counts as a failure with the exception text. Null or "" passes, and the
        // default returns "".
        val verifyError = try {
            getVerifyError(false)
        } catch (ex: Throwable) {
            ex.toString()
        }
        if (!verifyError.isNullOrEmpty()) {
            Log.e("CAS", "$net Verification failed: $verifyError")
            state = 5
            errorMessage = verifyError
            return false
        }
        return true
    }

    fun getRemoteField(type: Int, size: AdSize?, allowMrec: Boolean, allowLeader: Boolean): String? {
        RemoteFieldMapper()
        when (type) {
            // Type 1 without a size gives null. Heights: ≥250 MREC, ≥90 with width ≥728
            // leaderboard, ≥50 banner, e.g. 320x50 gives "banner_rtb".
            1 -> if (size != null) {
                val height = size.height
                if (allowMrec && height > 249) return "banner_rtbMREC"
                if (allowLeader && height > 89 && size.width >= 728) return "banner_rtbLEAD"
                if (height > 49) return "banner_" + "rtb"
            }
            2 -> return "inter_" + "rtb"
            4 -> return "reward_" + "rtb"
        }
        return null
    }

    // Getting values

    /**
     * Get String value of Constant value. Or empty string if the class not found
     *
     * @param className Class with Constants. Advice if you use (*.BuildConfig) try use `@Keep` for this Class!
     * @param constName Name of String Constant value
     *
     * @return Constant [String] from `className` or empty string
     */
    @Throws(IllegalAccessException::class, NoSuchFieldException::class)
    fun getConstValue(className: String, constName: String): String {
        // A missing class yields "", but a missing field throws NoSuchFieldException.
        // field.get(null) requires a static field.
        val clazz = try {
            Class.forName(className)
        } catch (t: Throwable) {
            null
        }
        if (clazz != null) {
            val field = clazz.getDeclaredField(constName)
            val value = field.get(null)
            if (value != null) return value.toString()
        }
        return ""
    }
}
