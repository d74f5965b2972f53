/*
 * Collects manager options through chained with* calls and turns them into a MediationManager.
 * Every initialize overload ends in the MediationContextService one, which requires an
 * ActivityTracker. In a secondary process that overload notifies the adapters and returns a
 * StubManager. In the main process it registers the context service, resolves an empty ID, and
 * then reuses a live manager stored under the same ID or builds a new ManagerImpl from this
 * builder. The options therefore need to be set before initialize is called.
 */
package com.cleversolutions.internal.impl

import android.app.Activity
import android.app.ActivityManager
import android.app.Application
import android.content.Context
import android.os.Process
import android.util.Log

import com.adcolony.sdk.d1_2
import com.cleversolutions.ads.AdType
import com.cleversolutions.ads.ConsentFlow
import com.cleversolutions.ads.InitializationListener
import com.cleversolutions.ads.InitializationResult
import com.cleversolutions.ads.MediationManager
import com.cleversolutions.ads.android.CAS
import com.cleversolutions.adapters.admob.AdMobUtils
import com.cleversolutions.ads.mediation.MediationContextService
import com.cleversolutions.basement.ThreadHelper
import com.cleversolutions.internal.StubManager
import com.cleversolutions.internal.services.ActivityTracker
import com.cleversolutions.internal.services.DebugModeUpdater
import com.cleversolutions.internal.services.MediationRegistry
import com.cleversolutions.internal.services.Sdk

import java.lang.ref.WeakReference

internal class ManagerBuilderImpl : CAS.ManagerBuilder {

    var contextService: MediationContextService? = null
    var enabledAdTypes = 7
    var initListener: InitializationListener? = null
    val mediationExtras = HashMap<String, String>()
    var managerId: String = ""
    var testMode = false
    var userId: String = ""
    var frameworkName: String? = null
    var frameworkVersion: String? = null


    /**
     * Reuses a context service stored by an earlier initialize on this builder; otherwise it
     * tracks the application with no activity.
     */
    override fun initialize(application: Application): MediationManager {
        return contextService?.let {
            initialize(it)
        } ?: initialize(ActivityTracker(application, null))
    }

    /**
     * Starts from 0, so only the listed types stay enabled; OR makes duplicates harmless, and an
     * empty call yields 0.
     */
    override fun withAdTypes(vararg adTypes: AdType): CAS.ManagerBuilder {
        enabledAdTypes = 0
        for (format in adTypes)
            enabledAdTypes = enabledAdTypes or format.flag
        return this
    }

    override fun withCasId(casId: String): CAS.ManagerBuilder {
        // withCasId and withManagerId write the same field, so the last call wins.
        managerId = casId
        return this
    }

    override fun withConsentFlow(flow: ConsentFlow): CAS.ManagerBuilder {
        return this
    }

    override fun withEnabledAdTypes(adTypeFlag: Int): CAS.ManagerBuilder {
        // Replaces the whole mask without checking its bits.
        enabledAdTypes = adTypeFlag
        return this
    }

    override fun withFramework(name: String, version: String): CAS.ManagerBuilder {
        frameworkName = name
        frameworkVersion = version
        return this
    }

    override fun withManagerId(managerId: String): CAS.ManagerBuilder {
        this.managerId = managerId
        return this
    }

    override fun withMediationExtras(key: String, value: String): CAS.ManagerBuilder {
        // Setting a key again overwrites its earlier value.
        mediationExtras[key] = value
        return this
    }

    override fun withTestAdMode(asTestMode: Boolean): CAS.ManagerBuilder {
        testMode = asTestMode
        return this
    }

    override fun withUserID(userID: String): CAS.ManagerBuilder {
        userId = userID
        return this
    }

    override fun withCompletionListener(listener: InitializationListener): CAS.ManagerBuilder {
        initListener = listener
        return this
    }

    override fun initialize(activity: Activity): MediationManager {
        return initialize(ActivityTracker(activity.application, activity))
    }

    override fun initialize(contextService: MediationContextService): MediationManager {
        // Any service that is not an ActivityTracker fails here with a ClassCastException.
        val context = (contextService as ActivityTracker).context
        // Only the app's main process initializes the mediation; unknown process counts as main
        val isMainProcess = try {
            val pid = Process.myPid()
            val manager = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
            val process = manager.runningAppProcesses.firstOrNull {
                it.pid == pid
            }
            // The process whose name equals the package name counts as the main one.
            process == null || context.packageName == process.processName
        } catch (ex: Throwable) {
            AdMobUtils.logError(ex, d1_2.x("Check main process error:", ": "), ex)
            true
        }
        if (!isMainProcess) {
            Log.d("CAS", "Second process initialized!\n" +
                    "The second process could be created by services such as Yandex App Metric.\n" +
                    "The code in the Application.onCreate() method runs for each processes.\n" +
                    "Make sure the third party libraries is only initialized in the main process.")

            // Debug mode is switched off in a secondary process, and the change is handed to
            // DebugModeUpdater on another thread.
            if (Sdk.debugMode) {
                Log.w("CAS", "Debug mode changed to false")
                Sdk.debugMode = false
                ThreadHelper.execute(DebugModeUpdater())
            }

            // Each adapter gets its secondary-process hook, and one throwing adapter is logged
            // without stopping the rest. The registry is then cleared, and the listener is never
            // called on this path.
            MediationRegistry.createAdapters().forEach {
                try {
                    it.value.onInitSecondProcess(context)
                } catch (ex: Throwable) {
                    AdMobUtils.logError(ex, d1_2.x("Init second process ${it.value.net}", ": "), ex)
                }
            }
            MediationRegistry.adapters = null
            return StubManager(managerId)
        }

        // Stored so that a later initialize(Application) on this builder reuses it.
        this.contextService = contextService
        Sdk.updateContextService(contextService)
        // An empty ID becomes "demo" in test mode. Otherwise an "Invalid" stub is returned after
        // the listener receives an error result, or a RuntimeException is thrown when no listener
        // is set.
        if (managerId.isEmpty()) {
            if (testMode) {
                managerId = "demo"
            } else {
                return StubManager("Invalid").apply {
                    initListener?.onCASInitialized(InitializationResult("The CAS ID cannot be empty" +
                            " together. You can use BuildConfig.APPLICATION_ID to set CAS ID for your application.", this))
                        ?: throw RuntimeException("The CAS ID cannot be empty together." +
                                " You can use BuildConfig.APPLICATION_ID to set CAS ID for your application.")
                }
            }
        }

        // Managers are held by weak reference, so a collected manager counts as absent and a fresh
        // one is built. A live one answers the listener at once if it has finished initializing,
        // or queues the listener until it does.
        val existingManager = (Sdk.managers[managerId] as WeakReference<ManagerImpl>?)?.get()
        if (existingManager != null) {
            if (Sdk.debugMode)
                Log.d("CAS", "MediationManager with ID $managerId already initialized")
            initListener?.let { listener ->
                if (existingManager.initialized)
                    listener.onCASInitialized(existingManager.createAdEvent(null))
                else
                    existingManager.initListeners.add(listener)
            }
            return existingManager
        }
        // The new manager receives this builder with all the options collected so far.
        return ManagerImpl(this)
    }
}
