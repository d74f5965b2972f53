// Stand-in for the CAS ironSource adapter info interface, for compilation only.
package com.cleversolutions.adapters.ironsource

import com.cleversolutions.ads.mediation.NetworkInfo
import com.ironsource.mediationsdk.adunit.adapter.utility.AdInfo

internal interface IronSourceAdapterInfo {
    fun getAdInfo(): AdInfo?
    fun setMediationInstance(network: NetworkInfo)
}
