// Stand-in for the ads SDK's manager interface (obfuscated name) that App.adsManager holds: e() = an interstitial is ready, a() = show it.
package com.cleversolutions.ads

import android.app.Activity

interface m_2 {
    fun e(): Boolean
    fun a(activity: Activity, callback: Any?)
}
