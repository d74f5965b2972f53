// Stand-in for the CAS manager interface under its obfuscated name (App.adsManager): e() = canShowAds, a() = showInterstitial.
package com.cleversolutions.ads

import android.app.Activity

interface m_2 {
    fun e(): Boolean
    fun a(activity: Activity, callback: AdCallback?)
}
