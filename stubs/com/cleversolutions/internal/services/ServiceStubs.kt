// Stand-in for small CAS service types (activity watcher, debug-mode updater).
package com.cleversolutions.internal.services

import android.app.Activity

interface ActivityWatcher {
    fun trackActivity(activity: Activity)
    fun untrackActivity(activity: Activity)
}

internal class DebugModeUpdater : Runnable {
    override fun run() {
        MediationRegistry.createAdapters().values.forEach { it.onDebugModeChanged(Sdk.debugMode) }
    }
}
