/*
 * Collects app and device identifiers into a mutable holder whose fields other code reads and can
 * also set directly. Each loader checks its cached field first and returns early once a value is
 * present, so a failed or null lookup is retried on the next call. Failures are caught and logged
 * rather than thrown.
 */
package com.cleversolutions.internal.services

import android.app.Application
import android.content.Context
import android.content.pm.ApplicationInfo
import android.content.res.Configuration
import android.os.Build
import android.provider.Settings
import android.util.Log
import android.webkit.WebSettings
import com.cleversolutions.internal.getAppInfo
import com.cleversolutions.internal.sha1Hash
import java.util.Locale

@Suppress("MemberVisibilityCanBePrivate")
internal class DeviceInfo {

    var appName: String? = null

    var packageName: String? = null

    var installer: String? = null

    var appVersion: String? = null

    var appVersionCode = 0L

    var region: String? = null

    var advertisingId: String? = null

    /**
     * Set by tryLoadAdvertisingId: 1 when the advertising info reports limited tracking, 0
     * otherwise.
     */
    var limitAdTracking: Int = 0

    var androidId: String? = null

    var appSetId: String? = null

    var screenOrientation: Int = 1

    var screenDensity: Int = 0

    var userAgent: String? = null

    var deviceModel: String? = null

    fun loadAppName(context: Context, info: ApplicationInfo?) {
        if (appName != null) return
        runCatching {
            // The parameter is shadowed here; a null info falls back to the context's own
            // ApplicationInfo.
            val info = info ?: context.applicationInfo
            // A non-zero label resource is resolved through a copy of the configuration with an
            // English locale, so the name does not follow the device language; otherwise
            // nonLocalizedLabel is used.
            info.labelRes.let { res ->
                if (res != 0) {
                    val configuration = android.content.res.Configuration(context.resources.configuration)
                    configuration.setLocale(Locale.ENGLISH)
                    context.createConfigurationContext(configuration).getString(res)
                } else info.nonLocalizedLabel?.toString()
            }
        }.onFailure {
            Log.w("CAS", "Get app name: $it")
        }.getOrNull().also {
            appName = it
        }
    }

    fun tryLoadAdvertisingId(application: Application?, serviceBasePackage: String): Boolean {
        // The client class is looked up by name at runtime, so when it is absent this returns
        // false instead of failing to link.
        val advertisingClient = serviceBasePackage + ".ads.identifier.AdvertisingIdClient"

        val adInfoMethod = runCatching {
            Class.forName(advertisingClient).run {
                getMethod("getAdvertisingIdInfo", Context::class.java)
            }
        }.getOrNull()

        return if (adInfoMethod != null) runCatching {
            // The method is static, hence the null receiver. Any throw here or in the getters
            // makes the result false; limitAdTracking is written before getId is read, so it can
            // change even when false is returned.
            val info = adInfoMethod.invoke(null, application)
            val infoClass: Class<*> = info.javaClass
            limitAdTracking = if (infoClass.getMethod("isLimitAdTrackingEnabled").invoke(info) as Boolean) 1 else 0
            advertisingId = infoClass.getMethod("getId").invoke(info) as String
            true
        }.getOrDefault(false) else false
    }

    fun loadAppVersion() {
        // The guard checks versionName only; if it is null, the lookup runs again on every call.
        if (appVersion != null) return
        runCatching {
            val applicationContext = (Sdk.contextService as ActivityTracker).context.applicationContext
            val info = getAppInfo(0, applicationContext)
            appVersion = info.versionName
            // longVersionCode exists from Android P; older versions widen the int versionCode.
            appVersionCode = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) info.longVersionCode
            else info.versionCode.toLong()
        }.onFailure {
            Log.w("CAS", "Get App version: $it")
        }
    }

    /** The public IP lookup service cannot be reached here, so no address is found. */
    fun findGlobalIP() {}

    fun getAndroidId(context: Context): String? {
        if (androidId == null) {
            androidId = runCatching {
                // Only the sha1Hash result, uppercased, is kept in androidId; the raw value is not
                // stored.
                Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID).sha1Hash(null)
                    .uppercase(Locale.ENGLISH)
            }.onFailure {
                Log.w("CAS", "Get Android Id: $it")
            }.getOrNull()
        }
        return androidId
    }

    fun getUserAgent(context: Context): String? {
        // Three sources are tried in order: the WebView default, the http.agent system property,
        // then a string built from Build fields. The last always yields a value, so after this
        // block userAgent is not null and later calls return the cached value.
        if (userAgent == null) {
            userAgent = runCatching {
                WebSettings.getDefaultUserAgent(context)
            }.onFailure {
                Log.w("CAS", "Get user agent: $it")
            }.getOrNull()

            if (userAgent == null) {
                userAgent = System.getProperty("http.agent")
            }
            if (userAgent == null) {
                userAgent = buildString {
                    append("Mozilla/5.0 (Linux; Android ")
                    append(Build.VERSION.RELEASE)
                    append("; ")
                    append(Build.MODEL)
                    append(" Build/")
                    append(Build.ID)
                    append(") AppleWebKit/537.36 (KHTML, like Gecko) Chrome/110.0.5481.153 Mobile Safari/537.36")
                }
            }
        }
        return userAgent
    }

}
