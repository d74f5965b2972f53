/*
 * Pairs a ManagerImpl, held through WeakDelegate over a WeakReference, with an optional AdCallback
 * and mutable started and timestamp fields.
 */
package com.cleversolutions.internal.services

import com.cleversolutions.ads.AdCallback
import com.cleversolutions.internal.WeakDelegate
import com.cleversolutions.internal.impl.ManagerImpl

import java.lang.ref.WeakReference

internal class ManagerBridge(
    manager: ManagerImpl,
    private val callback: AdCallback?
) {
    val manager by WeakDelegate(WeakReference(manager))

    var started = false
    var timestamp = 0L
}
