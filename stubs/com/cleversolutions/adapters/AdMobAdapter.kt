// Stand-in for the CAS AdMob adapter: initialises at once and creates the in-tree AdMob agents.
package com.cleversolutions.adapters

import com.cleversolutions.adapters.admob.BannerAgent
import com.cleversolutions.adapters.admob.InterstitialAgent
import com.cleversolutions.adapters.admob.RewardedAgent
import com.cleversolutions.ads.AdSize
import com.cleversolutions.ads.mediation.MediationAdapter
import com.cleversolutions.ads.mediation.MediationAgent
import com.cleversolutions.ads.mediation.NetworkInfo
import com.cleversolutions.ads.mediation.ViewAgent
import com.google.android.gms.ads.AdRequest

class AdMobAdapter : MediationAdapter("AdMob") {
    /**
     * Reports success at once; the real CAS AdMob adapter first initialises the Google Mobile Ads
     * SDK and reports when it finishes.
     */
    override fun initMain() {
        onInitialized(true, "")
    }

    override fun getVersionAndVerify(): String = "22.1.0"

    override fun getRequiredVersion(): String = "22.1.0"

    override fun initBanner(info: NetworkInfo, size: AdSize): ViewAgent = BannerAgent(info.networkLabel, AdRequest.Builder())

    override fun initInterstitial(info: NetworkInfo): MediationAgent = InterstitialAgent(info.networkLabel, AdRequest.Builder())

    override fun initRewarded(info: NetworkInfo): MediationAgent = RewardedAgent(info.networkLabel, AdRequest.Builder())
}
