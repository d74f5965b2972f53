// Stand-in for the CAS public manager interface (also named Manager), the members its callers use.
package com.cleversolutions.ads

import android.app.Activity

typealias Manager = MediationManager

interface MediationManager : m_2 {
    val managerId: String
    val isDemoAdMode: Boolean get() = isTestMode()
    fun showInterstitial(activity: Activity, callback: AdCallback?)
    fun isPlacementEnabled(type: AdType): Boolean
    fun isEnabled(type: AdType): Boolean = isPlacementEnabled(type)
    fun isTestMode(): Boolean
    fun canShowAds(): Boolean
    override fun e(): Boolean = canShowAds()
    override fun a(activity: Activity, callback: AdCallback?) = showInterstitial(activity, callback)
}
