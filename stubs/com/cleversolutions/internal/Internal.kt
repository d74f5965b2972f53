// Stand-in for CAS internal helpers: remote settings, the settings loader, the inert stub manager, delegates and small utilities.
package com.cleversolutions.internal

import android.app.Activity
import android.content.Context
import android.content.pm.ActivityInfo
import android.content.pm.PackageInfo
import android.os.Handler
import android.os.Looper
import com.cleversolutions.ads.AdCallback
import com.cleversolutions.ads.AdType
import com.cleversolutions.ads.MediationManager
import com.cleversolutions.internal.impl.ManagerImpl
import com.cleversolutions.internal.mediation.NetworkInfo
import java.lang.ref.WeakReference
import java.security.MessageDigest
import kotlin.properties.ReadOnlyProperty
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

internal typealias RemoteSettings = RemoteConfig

internal class RemoteConfig {
    var fromCache = false
    var consentMode: String? = null
    var interstitialInterval = -1
    var bannerInterval = -1
    var appName: String? = null
    var country: String? = null
    var consentFlags = 0
    var region: String? = null
    var installerOrPackage: String? = null
    var reportInterval = 0
    var impressionLimit = 0
    var priorityValue = 4
    var thresholdPercent = -1
    var consentFlowEnabled = 0
    var mediations: List<NetworkInfo> = emptyList()
    val networks: List<NetworkInfo> get() = mediations
    var admobAppId: String? = null
    var maxAppId: String? = null
    var ecpmBanner = FloatArray(0)
    var ecpmInterstitial = FloatArray(0)
    var ecpmRewarded = FloatArray(0)
    var appOpenId: String? = null
    var waterfall: String? = null
    var floorsEnabled = true
    var endlessLimit = 0

    companion object {
        /** No settings are cached here, so the loader is always asked. */
        fun load(context: Context, manager: MediationManager): RemoteConfig = RemoteConfig()
        fun read(context: Context, manager: MediationManager): RemoteConfig = load(context, manager)
    }
}

/** The network cannot be reached here: the loaded settings name the AdMob network only. */
internal class RemoteSettingsLoader(
    private val context: Context,
    private val manager: ManagerImpl,
    private val placements: Int,
    private val framework: String?,
    private val frameworkVersion: String?
) : Runnable {
    override fun run() {
        val floors = floatArrayOf(0.001f)
        manager.applyRemoteSettings(RemoteConfig().apply {
            mediations = listOf(NetworkInfo("AdMob"))
            ecpmBanner = floors
            ecpmInterstitial = floors
            ecpmRewarded = floors
        })
    }
}

internal class StubManager(override val managerId: String) : MediationManager {
    override fun showInterstitial(activity: Activity, callback: AdCallback?) {}
    override fun isPlacementEnabled(type: AdType): Boolean = false
    override fun isTestMode(): Boolean = false
    override fun canShowAds(): Boolean = false
}

class ReferenceDelegate<T>(private var value: T?) : ReadWriteProperty<Any?, T?> {
    override fun getValue(thisRef: Any?, property: KProperty<*>): T? = value
    override fun setValue(thisRef: Any?, property: KProperty<*>, value: T?) {
        this.value = value
    }
}

class WeakValue<T>(value: T?) : ReadOnlyProperty<Any?, T?> {
    private val ref = WeakReference(value)
    override fun getValue(thisRef: Any?, property: KProperty<*>): T? = ref.get()
}

class WeakDelegate<T>(private val ref: WeakReference<T>) : ReadOnlyProperty<Any?, T?> {
    override fun getValue(thisRef: Any?, property: KProperty<*>): T? = ref.get()
}

object ActivityUtils {
    fun getActivityInfo(activity: Activity): ActivityInfo =
        activity.packageManager.getActivityInfo(activity.componentName, 0)
}

class CASHandler(looper: Looper) : Handler(looper)

internal fun getAppInfo(flags: Int, context: Context): PackageInfo =
    context.packageManager.getPackageInfo(context.packageName, flags)

internal fun String.sha1Hash(salt: String?): String =
    MessageDigest.getInstance("SHA-1").digest((this + (salt ?: "")).toByteArray())
        .joinToString("") { "%02x".format(it) }
