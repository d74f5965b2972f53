/*
 * Builds, once, a map from names to MediationAdapter instances and keeps it for later lookups.
 * createAdapters tries to create an adapter through MediationFactory for each name returned by
 * p_2.R(), keeping only entries that pass its checks. getAdapter reads from that cached map. Both
 * are marked for worker threads.
 */
package com.cleversolutions.internal.services

import android.util.Log
import androidx.annotation.WorkerThread
import com.cleversolutions.ads.mediation.MediationAdapter
import com.cleversolutions.internal.mediation.MediationFactory

internal object MediationRegistry {

    internal var networkNames: MutableList<String>? = null
    internal var adapters: HashMap<String, MediationAdapter>? = null

    @WorkerThread
    fun getAdapter(net: String): MediationAdapter? {
        return createAdapters()[net]
    }

    @WorkerThread
    fun createAdapters(): HashMap<String, MediationAdapter> {
        // The cached map is returned as is, even when empty, so later calls never rebuild it and
        // changes made through a returned reference are seen by every caller.
        adapters?.let { return it }
        val list = HashMap<String, MediationAdapter>()
        for (nameOfClass in com.android.billingclient.api.p_2.R()) {
            if (nameOfClass.isEmpty()) continue
            val adapter = if (nameOfClass.isEmpty()) {
                MediationFactory(true, true, null)
            } else {
                var instance: MediationAdapter? = null
                var notFound = true
                // Missing classes and other creation errors are caught for each name, so one
                // failing adapter does not stop the loop; instance stays null in every error case.
                try {
                    instance = MediationFactory.create(nameOfClass)
                    notFound = false
                } catch (e: NoClassDefFoundError) {
                    // Adapter is not bundled with the app
                } catch (e: ClassNotFoundException) {
                    // Adapter is not bundled with the app
                } catch (e: Throwable) {
                    if (Sdk.debugMode) Log.d("CAS", "Create [$nameOfClass]: $e")
                    notFound = false
                }
                MediationFactory(false, notFound, instance)
            }
            // An entry is added only when the wrapper reports neither skipped nor failed and holds
            // a non-null adapter.
            if (!adapter.skipped && !adapter.failed) adapter.adapter?.let {
                list[nameOfClass] = it
            }
        }
        if (Sdk.debugMode) {
            val message = buildString {
                append("Create mediation:")
                for ((net, adapter) in list) {
                    // Some keys are renamed for the log only; the key mapped to null is left out
                    // of the log but stays in the map.
                    val networkForLog = when (net) {
                        "Yandex" -> "YandexAds"
                        "MAX" -> null
                        "AdMob" -> "GoogleAds"
                        "Fyber" -> "DigitalTurbine"
                        "Unity" -> "UnityAds"
                        "Facebook" -> "AudienceNetwork"
                        "FairBid" -> "DigitalTurbine"
                        "PSVTarget" -> "CrossPromo"
                        else -> net
                    }
                    if (networkForLog == null) continue
                    append("\n - ").append(networkForLog).append(": ")
                    // A throwing version check is swallowed, leaving that line with only the name.
                    runCatching {
                        append(adapter.getVersionAndVerify())
                    }
                }
            }
            Log.d("CAS", message)
        }
        adapters = list
        return list
    }
}
