// Stand-in for CAS content helpers: the error log function and another name of the in-tree agent content class.
package com.cleversolutions.internal.content

import android.util.Log

internal typealias BaseContentWrapper = AgentContent

internal fun logE(e: Throwable, message: String) {
    Log.e("CAS", message, e)
}
