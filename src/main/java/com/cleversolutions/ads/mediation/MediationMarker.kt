package com.cleversolutions.ads.mediation

/**
 * Privacy consent as adapters read it per network through getPrivacySettings; null means not set.
 */
interface MediationMarker {
    fun getGdprConsent(networkKey: String?): Boolean?
    fun getCcpaConsent(networkKey: String?): Boolean?
    fun getCoppaConsent(networkKey: String?): Boolean?
}
