/*
 * Works out whether the active network can reach the internet and what kind of link it is, storing
 * the result as an integer code in networkType. isConnected recomputes the code from
 * ConnectivityManager capabilities and hands cellular links to the companion's telephony lookup.
 * getConnectionType only returns the last computed code, so it stays stale until isConnected runs
 * again. postDelayed retries after a fixed two seconds.
 */
package com.cleversolutions.internal.services

import android.annotation.SuppressLint
import android.app.Application
import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Build
import android.telephony.TelephonyManager
import android.util.Log
import androidx.annotation.RequiresApi
import androidx.annotation.RequiresPermission
import com.cleversolutions.basement.ThreadHelper

@Suppress("MemberVisibilityCanBePrivate")
internal class ConnectivityStatus(
    application: Application?
) : NetworkInfoProvider {

    @JvmField
    val connectivityManager = application?.getSystemService(
        Context.CONNECTIVITY_SERVICE
    ) as? ConnectivityManager

    /**
     * Starts at 3, so before any check, or when no ConnectivityManager was obtained, isConnected
     * reports true; 0 is the only value it treats as disconnected.
     */
    @JvmField
    var networkType: Int = 3

    @RequiresPermission("android.permission.ACCESS_NETWORK_STATE")
    override fun isConnected(): Boolean {
        // Without a manager nothing is recomputed and the previous code is returned unchanged.
        connectivityManager?.let { manager ->
            var type = 3
            manager.runCatching {
                val capabilities = getNetworkCapabilities(activeNetwork)
                // Missing capabilities, or capabilities without the internet capability, give 0;
                // otherwise transports are tested in order, so Wi-Fi is matched before cellular.
                type = if (capabilities == null || !capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET))
                    0
                else when {
                    capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> 2
                    capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> getMobileNetworkType()
                    capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) -> 1
                    capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI_AWARE) -> 2
                    else -> type
                }
            }.onFailure {
                // If any call throws, type keeps its starting 3, which is still stored below, so a
                // failed check counts as connected.
                Log.w("CAS", "Detect internet connection failed: $it")
            }
            networkType = type
        }
        return networkType != 0
    }

    override fun getConnectionType(): Int = networkType

    override fun getConnectivityManager(): ConnectivityManager? = connectivityManager

    override fun postDelayed(action: Runnable) {
        // The delay is fixed and does not depend on connectivity; NetworkCallbackProvider instead
        // queues actions until a network returns.
        ThreadHelper.postDelayed(2000L, action)
    }

    private companion object {
        @SuppressLint("MissingPermission")
        @RequiresApi(Build.VERSION_CODES.M)
        fun getMobileNetworkType(): Int {
            // Any failure, including the cast of Sdk.contextService to ActivityTracker, falls back
            // to 3; data network types not listed also give 3.
            return runCatching {
                val telephonyManager = (Sdk.contextService as ActivityTracker).context
                    .getSystemService(TelephonyManager::class.java)
                when (telephonyManager.dataNetworkType) {
                    1, 2, 4, 7, 11, 16 -> 4 // 2G
                    3, 5, 6, 8, 9, 10, 12, 14, 15, 17 -> 5 // 3G
                    13, 18, 19 -> 6 // 4G
                    20 -> 7 // 5G
                    else -> 3
                }
            }.getOrElse {
                if (Sdk.debugMode) Log.d("CAS", "Get TelephonyManager failed $it")
                3
            }
        }
    }

}
