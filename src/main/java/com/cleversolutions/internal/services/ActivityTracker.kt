package com.cleversolutions.internal.services

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.ActivityNotFoundException
import android.util.Log

import androidx.annotation.AnyThread

import java.lang.ref.WeakReference

import com.cleversolutions.ads.mediation.ContextService
import com.cleversolutions.internal.content.CasShowContent

internal class ActivityTracker(
    val application: Application?,
    activity: Activity?
) : ContextService, ActivityWatcher {

    private val activities = arrayListOf<WeakReference<Activity>>()
    private var currentActivity: WeakReference<Activity>? = null

    init {
        if (activity != null) activities += WeakReference(activity)
    }

    override fun trackActivity(activity: Activity) {
        if (CasShowContent.activeContent != null) return
        if (currentActivity == null || currentActivity?.get() != activity) {
            synchronized(activities) {
                val size = activities.size
                var index = 0
                var kept = 0
                while (index < size) {
                    val ref = activities[index]
                    if (ref.get() != activity) {
                        if (index != kept) activities[kept] = ref
                        kept++
                    }
                    index++
                }
                val currentActivity = WeakReference(activity)
                if (kept == activities.size) {
                    activities += currentActivity
                } else {
                    // Reuse the first slot after the kept entries
                    activities[kept] = currentActivity
                }
                this.currentActivity = currentActivity
                if (Sdk.debugMode) {
                    Log.d("CAS", "Activity changed")
                }
            }
        }
    }

    override fun untrackActivity(activity: Activity) {
        if (CasShowContent.activeContent != null) return
        synchronized(activities) {
            val size = activities.size
            var index = 0
            var kept = 0
            while (index < size) {
                val ref = activities[index]
                val tracked = ref.get()
                if (tracked != null && tracked != activity && !tracked.isFinishing) {
                    if (index != kept) activities[kept] = ref
                    kept++
                }
                index++
            }
            if (kept < activities.size) {
                var cleanIndex = activities.lastIndex
                if (kept <= cleanIndex) {
                    do {
                        activities.removeAt(cleanIndex)
                    } while (cleanIndex-- != kept)
                }
            }
            currentActivity = activities.lastOrNull()
        }
    }

    fun requireApplication() = application ?: throw ActivityNotFoundException()

    val context: Context get() = requireApplication()

    @AnyThread
    fun getTopActivity(): Activity? {
        var candidate = currentActivity?.get()
        if (candidate != null && !candidate.isFinishing) return candidate
        synchronized(activities) {
            for (index in activities.lastIndex downTo 0) {
                candidate = activities[index].get()
                if (candidate == null || candidate!!.isFinishing) {
                    // Removing stored finished activities.
                    activities.removeAt(index)
                } else {
                    // Return first not finishing activity.
                    return candidate
                }
            }
        }
        // Trying return anything exists by weak reference
        return currentActivity?.get()
    }
}
