// Stand-in for CAS top-level helpers under an obfuscated foreign name: retry base, error texts, queue drain.
package com.adcolony.sdk

import com.cleversolutions.ads.AdsSettings
import com.cleversolutions.basement.ActionQueue

object h4_2 {
    /** Retry base in milliseconds. */
    @JvmStatic
    fun c(settings: AdsSettings): Long = 10_000L

    /** Message for a CAS error code. */
    @JvmStatic
    fun d(code: Int): String = when (code) {
        0 -> "Internal error"
        1001 -> "Ad not ready"
        2 -> "No internet connection detected"
        3 -> "No Fill"
        6 -> "Invalid configuration"
        1002 -> "Manager is disabled"
        1004 -> "Reached cap for user"
        2001 -> "Interval between impressions Ad has not yet passed"
        2002 -> "Ad already displayed"
        2003 -> "Application is paused"
        else -> "Error code $code"
    }

    /** Message for an adapter state. */
    @JvmStatic
    fun g(state: Int): String = when (state) {
        4 -> "Initialization timeout"
        5 -> "Initialization failed"
        else -> "Not initialized"
    }

    /** Runs and drains the queued actions. */
    @JvmStatic
    fun f(queue: ActionQueue<Runnable>) {
        queue.forEach { queue.remove(it); it.run() }
    }
}
