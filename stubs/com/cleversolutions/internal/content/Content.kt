// Stand-in for CAS content helpers: the error log function and the other names of the in-tree content classes.
package com.cleversolutions.internal.content

import android.util.Log

internal typealias AdWrapper = ViewContent
internal typealias BannerContent = ViewContent
internal typealias BaseContentWrapper = AgentContent

internal fun logE(e: Throwable, message: String) {
    Log.e("CAS", message, e)
}
