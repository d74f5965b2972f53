package com.cleversolutions.ads.mediation

/**
 * Marker interface.
 */
interface MediationMarker {
    fun getGdprConsent(networkKey: String?): Boolean?
    fun getCcpaConsent(networkKey: String?): Boolean?
    fun getCoppaConsent(networkKey: String?): Boolean?
}
