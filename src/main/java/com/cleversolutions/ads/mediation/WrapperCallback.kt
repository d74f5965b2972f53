/*
 * Receives a MediationAdapter when it is ready, declared for the worker thread.
 */
package com.cleversolutions.ads.mediation

import androidx.annotation.WorkerThread

interface WrapperCallback {

    @WorkerThread
    fun onWrapperReady(wrapper: MediationAdapter)
}
