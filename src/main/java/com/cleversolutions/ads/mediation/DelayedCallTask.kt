package com.cleversolutions.ads.mediation

import com.adcolony.sdk.h4_2

class DelayedCallTask(
    @JvmField val adapter: MediationAgent,
    @JvmField val message: String?,
    @JvmField val type: Int,
    @JvmField val delaySeconds: Float
) : Runnable {

    override fun run() {
        // Seconds are truncated before scaling, so 1.9 gives 1000 ms, not 1900.
        adapter.handleLoadFailure(type, delaySeconds.toLong() * 1000L, message ?: h4_2.d(type))
    }
}
