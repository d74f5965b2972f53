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
        if (listeners.head == null) return
        ThreadHelper.post(androidx.constraintlayout.motion.widget.a_2(this, activity, 8))
    }

    override fun onActivityPaused(activity: Activity) {
        pendingTask = ThreadHelper.postDelayed(
            2_000L,
            androidx.appcompat.app.a_2(this, 6)
        )
    }

    override fun onActivityResumed(activity: Activity) {
        pendingTask.also {
            it?.cancel()
            pendingTask = null
        }
        ThreadHelper.post(androidx.browser.trusted.g_2(this, activity, 6))
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

    override fun onActivityStarted(activity: Activity) {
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
                            2_000L, androidx.activity.a_2(content, 3)
                        )
                    }
                }
            }
        }
    }

    override fun onActivityStopped(activity: Activity) {}
}
