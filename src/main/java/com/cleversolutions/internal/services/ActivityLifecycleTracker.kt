/*
 * Application lifecycle callbacks that hand resumed and destroyed activities to the
 * ActivityWatcher listeners on ThreadHelper and keep Sdk.paused in step with the app. Sdk.paused
 * is set only after a 2_000 delay following a pause, and a resume cancels that pending task, so
 * switching between activities does not mark the SDK paused. A launcher activity started in
 * singleTask mode while CasShowContent has active content schedules that content to close its
 * current agent.
 */
package com.cleversolutions.internal.services

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.content.pm.ActivityInfo
import android.os.Bundle

import com.cleversolutions.basement.ActionQueue
import com.cleversolutions.basement.CancellableTask
import com.cleversolutions.basement.ThreadHelper
import com.cleversolutions.internal.ActivityUtils
import com.cleversolutions.internal.content.CasShowContent

internal class ActivityLifecycleTracker : Application.ActivityLifecycleCallbacks {
    val listeners = ActionQueue<ActivityWatcher>()
    private var pendingTask: CancellableTask? = null
    private var resumed = false

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}

    override fun onActivityDestroyed(activity: Activity) {
        // With no listeners there is nothing to post.
        if (listeners.head == null) return
        ThreadHelper.post { listeners.forEach { it.untrackActivity(activity) } }
    }

    override fun onActivityPaused(activity: Activity) {
        // Kept so the next onActivityResumed can cancel it, e.g. when activity A pauses and B
        // resumes within the delay.
        pendingTask = ThreadHelper.postDelayed(
            2_000L,
            Runnable { Sdk.paused = true }
        )
    }

    override fun onActivityResumed(activity: Activity) {
        pendingTask.also {
            it?.cancel()
            pendingTask = null
        }
        ThreadHelper.post {
            Sdk.paused = false
            listeners.forEach { it.trackActivity(activity) }
        }
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

    override fun onActivityStarted(activity: Activity) {
        // Any activity start cancels a close scheduled by an earlier start, so only the latest
        // launcher start can close content.
        CasShowContent.timeoutTask.also {
            it?.cancel()
            CasShowContent.timeoutTask = null
        }

        val content = CasShowContent.activeContent
        if (content != null && Sdk.isInitialized()) {
            activity.intent?.let { intent ->
                if (intent.categories?.contains(Intent.CATEGORY_LAUNCHER) == true) {
                    val info = ActivityUtils.getActivityInfo(activity)
                    if (info.launchMode == ActivityInfo.LAUNCH_SINGLE_TASK) {
                        // Launcher activity started in singleTask mode while content is shown
                        CasShowContent.timeoutTask = ThreadHelper.postDelayed(
                            2_000L, Runnable { content.currentAgent?.let(content::onClose) }
                        )
                    }
                }
            }
        }
    }

    override fun onActivityStopped(activity: Activity) {}
}
