/*
 * A single no-argument callback for callers that only need to know when work has finished.
 */
package com.cleversolutions.ads.mediation

interface SimpleCallback {
    fun onComplete()
}
