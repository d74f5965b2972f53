/*
 * Holds consent values and answers per-network consent queries for mediation. gdprState and
 * ccpaState combine the raw values with consentMode into one code. The getters let a stored
 * per-network setting override that code. syncPreferences merges these values with
 * SharedPreferences.
 */
package com.cleversolutions.internal.services

import android.content.SharedPreferences
import com.cleversolutions.ads.mediation.MediationMarker
import com.cleversolutions.internal.mediation.MediationFactory

internal class PrivacySettings : MediationMarker {

    // -1 means the value was not set yet
    var gdprConsent = -1
    var ccpaConsent = -1
    var coppaConsent = 0
    var consentMode: String? = null

    /**
     * Checked top to bottom: gdprConsent 1 or mode force gives 1; modes none or ccpa give 0; then
     * coppaConsent 1 gives 2. For example gdprConsent -1, no mode and coppaConsent 1 yield 2,
     * which getGdprConsent turns into false.
     */
    val gdprState: Int
        get() = if (gdprConsent == 1 || consentMode == "force") 1
        else if (consentMode == "none" || consentMode == "ccpa") 0
        else if (coppaConsent == 1) 2
        else if (gdprConsent != -1) gdprConsent
        else 0

    /**
     * Codes run the other way from gdprState: force gives 2, which getCcpaConsent maps to false,
     * while coppaConsent 1 gives 1, mapped to true.
     */
    val ccpaState: Int
        get() = if (ccpaConsent == 2 || consentMode == "force") 2
        else if (consentMode == "none" || consentMode == "gdpr") 0
        else if (coppaConsent == 1) 1
        else if (ccpaConsent != -1) ccpaConsent
        else 0

    override fun getGdprConsent(networkKey: String?): Boolean? {
        // A stored value wins over the state: "1" or any casing of "true" is true, and any other
        // stored string is false, not null.
        return readStoredBoolean(MediationFactory.prefix(networkKey) + "_gdpr") ?: when(gdprState) {
            1 -> true
            2 -> false
            else -> null
        }
    }

    override fun getCcpaConsent(networkKey: String?): Boolean? {
        return readStoredBoolean(MediationFactory.prefix(networkKey) + "_ccpa") ?: when(ccpaState) {
            1 -> true
            2 -> false
            else -> null
        }
    }

    override fun getCoppaConsent(networkKey: String?): Boolean? {
        return when(coppaConsent) {
            1 -> true
            2 -> false
            else -> null
        }
    }

    fun syncPreferences(editor: SharedPreferences.Editor, pref: SharedPreferences) {
        // Unset values (-1 for GDPR and CCPA, 0 for COPPA) are read from preferences with default
        // 0; set values are written to the editor, which this method neither applies nor commits.
        if (gdprConsent == -1) gdprConsent = pref.getInt("privacy_gdpr", 0)
        else editor.putInt("privacy_gdpr", gdprConsent)
        if (ccpaConsent == -1) ccpaConsent = pref.getInt("privacy_ccpa", 0)
        else editor.putInt("privacy_ccpa", ccpaConsent)
        if (coppaConsent == 0) coppaConsent = pref.getInt("privacy_coppa", 0)
        else editor.putInt("privacy_coppa", coppaConsent)
    }

    private companion object {
        fun readStoredBoolean(prefKey: String): Boolean? {
            return Sdk.getSetting(prefKey)?.run { (this == "1" || toBoolean()) }
        }
    }
}
