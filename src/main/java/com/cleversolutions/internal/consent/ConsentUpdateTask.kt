/*
 * Applies a consent result off the main thread, with type deciding what target is. Type 0 treats
 * target as the ConsentDialog: it unregisters the dialog, sets the gdpr and ccpa values, saves
 * them to preferences when the application is known, clears the consent flow's in-progress flag
 * and, if the SDK has not started, passes Sdk.startTask to h4_2.f. Any other type passes the
 * result to a ConsentHandler.
 */
package com.cleversolutions.internal.consent

import com.adcolony.sdk.d1_2
import com.adcolony.sdk.h4_2
import com.cleversolutions.adapters.admob.AdMobUtils
import com.cleversolutions.internal.services.ActivityTracker
import com.cleversolutions.internal.services.Sdk
import com.google.android.play.core.assetpacks.f1_2
import consent.ConsentHandler

internal class ConsentUpdateTask(val type: Int, val target: Any, val accepted: Boolean) :
    Runnable {

    override fun run() {
        when (type) {
            0 -> {
                val watcher = target as ConsentDialog
                Sdk.lifecycleTracker.listeners.remove(watcher)
                with(Sdk.privacy) {
                    // The two values are mirrored: accepting gives gdpr 1 and ccpa 2, and
                    // declining gives the reverse.
                    if (accepted) {
                        gdprConsent = 1
                        ccpaConsent = 2
                    } else {
                        gdprConsent = 2
                        ccpaConsent = 1
                    }
                    // A null application skips saving, but the in-memory values set above still
                    // apply.
                    val app = (Sdk.contextService as ActivityTracker).application
                    if (app != null) {
                        try {
                            f1_2.y(app).edit().apply {
                                putInt("privacy_gdpr", gdprConsent)
                                putInt("privacy_ccpa", ccpaConsent)
                                apply()
                            }
                        } catch (e: Throwable) {
                            // A failure while writing preferences is only logged, and the rest of
                            // the update continues.
                            AdMobUtils.logError(e, d1_2.x("Edit CAS Prefs failed", ": "), e)
                        }
                    }
                }
                // The flag is cleared only after the values are set and saved.
                Sdk.consentFlow.inProgress = false
                if (!Sdk.isStarted())
                    h4_2.f(Sdk.startTask)
            }
            else -> {
                val handler = target as ConsentHandler
                handler.onResult(accepted)
            }
        }
    }
}
