/*
 * Runnable that, when run, reports a load failure to its agent with the delay in milliseconds,
 * using h4_2.d(errorCode) when no message is given.
 */
package com.cleversolutions.ads.mediation

import com.adcolony.sdk.h4_2

class DelayedCallTask(
    @JvmField val agent: MediationAgent,
    @JvmField val message: String?,
    @JvmField val errorCode: Int,
    @JvmField val delaySeconds: Float
) : Runnable {

    override fun run() {
        // Seconds are scaled before truncation, so 1.9 gives 1900 ms.
        agent.handleLoadFailure(errorCode, (delaySeconds * 1000).toLong(), message ?: h4_2.d(errorCode))
    }
}
