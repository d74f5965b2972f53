/*
 * Creates a FirebaseTracker on the first sendEvent that finds an application context, then
 * forwards each event to its analytics logEvent. Initialization is retried on every call while no
 * context exists, but attempted only once after that: if it fails, analytics stays null and later
 * events are dropped.
 */
package com.cleversolutions.internal.services

import android.os.Bundle
import android.util.Log

import com.adcolony.sdk.d1_2
import com.cleversolutions.adapters.admob.AdMobUtils
import com.cleversolutions.internal.impl.FirebaseTracker
import com.google.firebase.analytics.FirebaseAnalytics

internal class AnalyticsTracker {
    var needsInit = true
    var analytics: FirebaseTracker? = null
    var threshold = 0.9f
    var priority = 4

    fun sendEvent(params: Bundle?, event: String) {
        if (needsInit) {
            val context = (Sdk.contextService as ActivityTracker).application
            if (context == null) {
                Log.w("CAS", "Analytics handler have not context")
            } else {
                needsInit = false
                // Firebase Analytics is an optional dependency
                val analyticsClass = try {
                    // Referencing the class throws when Firebase Analytics is absent at runtime,
                    // leaving analyticsClass null.
                    FirebaseAnalytics::class.java
                } catch (e: Throwable) {
                    null
                }
                analytics = if (analyticsClass != null) {
                    try {
                        FirebaseTracker(context)
                    } catch (e: Throwable) {
                        AdMobUtils.logError(e, d1_2.x("Initialize Firebase Analytics error", ": "), e)
                        null
                    }
                } else null
            }
        }
        val tracker = analytics ?: return
        try {
            tracker.analytics.logEvent(event, params)
        } catch (e: ClassNotFoundException) {
            if (Sdk.debugMode)
                Log.d("CAS", "Analytics Class Not Found. $event ignored.")
        } catch (e: Throwable) {
            AdMobUtils.logError(e, d1_2.x("Analytics", ": "), e)
        }
    }
}
