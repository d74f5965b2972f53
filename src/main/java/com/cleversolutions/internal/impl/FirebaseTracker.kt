/*
 * Gets the FirebaseAnalytics instance for the given application at construction, with the
 * MissingPermission lint check suppressed on it.
 */
package com.cleversolutions.internal.impl

import android.annotation.SuppressLint
import android.app.Application

import com.google.firebase.analytics.FirebaseAnalytics

internal class FirebaseTracker(application: Application) {

    @SuppressLint("MissingPermission")
    val analytics: FirebaseAnalytics = FirebaseAnalytics.getInstance(
        application)
}
