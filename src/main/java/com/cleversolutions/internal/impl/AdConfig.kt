package com.cleversolutions.internal.impl

import com.cleversolutions.ads.AdsSettings

internal class AdConfig : AdsSettings {

    var testMode: Boolean? = null
    /**
     * Values of -1 and null mean the setting has not been set.
     */
    var orientation: Int = -1
    var maxAdSize: Int = -1
    var adLoadLimit: Int = -1
    val blockedCategories = HashSet<String>()
    var childDirected: Boolean? = null

}
