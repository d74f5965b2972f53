/*
 * Tracks activities as weak references, newest at the end, plus currentActivity, so callers can
 * find a live top activity without keeping any alive. trackActivity and untrackActivity arrive as
 * ActivityWatcher calls and are ignored while CasShowContent has active content; getTopActivity
 * tries currentActivity first and otherwise scans the list, pruning finished or collected entries.
 * List changes happen under synchronized(activities).
 */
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
            // Compacts in place, keeping order, then puts the activity last: [A,B,C] tracking B
            // compacts to [A,C,C] with counter 2, so slot 2 becomes B, giving [A,C,B]; an activity
            // not in the list leaves counter equal to size and is appended.
            synchronized(activities) {
                val target = activities.size
                var index = 0
                var counter = 0
                while (index < target) {
                    val data = activities[index]
                    if (data.get() != activity) {
                        if (index != counter) activities[counter] = data
                        counter++
                    }
                    index++
                }
                val currentActivity = WeakReference(activity)
                if (counter == activities.size) {
                    activities += currentActivity
                } else {
                    // Reuse the first slot after the kept entries
                    activities[counter] = currentActivity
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
        // Keeps only live, non-finishing entries other than this activity, then trims the tail:
        // [A,B,C] untracking B compacts to [A,C,C], counter 2, index 2 is removed and
        // currentActivity becomes C.
        synchronized(activities) {
            val target = activities.size
            var index = 0
            var counter = 0
            while (index < target) {
                val data = activities[index]
                val tracked = data.get()
                if (tracked != null && tracked != activity && !tracked.isFinishing) {
                    if (index != counter) activities[counter] = data
                    counter++
                }
                index++
            }
            if (counter < activities.size) {
                var cleanIndex = activities.lastIndex
                if (counter <= cleanIndex) {
                    do {
                        activities.removeAt(cleanIndex)
                    } while (cleanIndex-- != counter)
                }
            }
            currentActivity = activities.lastOrNull()
        }
    }

    /**
     * With no application both this and context throw ActivityNotFoundException.
     */
    fun requireApplication() = application ?: throw ActivityNotFoundException()

    val context: Context get() = requireApplication()

    @AnyThread
    fun getTopActivity(): Activity? {
        // Fast path without the lock: a live, non-finishing current activity is returned directly.
        var check = currentActivity?.get()
        if (check != null && !check.isFinishing) return check
        synchronized(activities) {
            for (index in activities.lastIndex downTo 0) {
                check = activities[index].get()
                if (check == null || check!!.isFinishing) {
                    // Removing stored finished activities.
                    activities.removeAt(index)
                } else {
                    // Return first not finishing activity.
                    return check
                }
            }
        }
        // Trying return anything exists by weak reference
        return currentActivity?.get()
    }
}
