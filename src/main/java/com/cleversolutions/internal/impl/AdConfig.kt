/*
 * Holds ad settings: -1 marks an unset integer, null an unset flag, and blocked category strings
 * collect in a set.
 */
package com.cleversolutions.internal.impl

import com.cleversolutions.ads.AdsSettings

internal class AdConfig : AdsSettings {

    override var testMode: Boolean? = null
    override var bannerInterval: Int = -1
    override var interstitialInterval: Int = -1
    var analyticsCollectionEnabled: Boolean? = null
    var orientation: Int = -1
    var maxAdSize: Int = -1
    override var adLoadLimit: Int = -1
    val blockedCategories = HashSet<String>()
    var childDirected: Boolean? = null

}
