// Stand-in for the CAS consent dialog factory, for compilation only (the consent flow is off in the settings here).
package com.cleversolutions.internal.consent

import android.app.Activity
import android.app.Dialog

internal object DialogFactory {
    fun create(activity: Activity): Dialog = Dialog(activity)
}
