// Stand-in for the CAS Mintegral adapter (not bundled here): its init runs the Mintegral SDK stand-in, which fails.
package com.cleversolutions.adapters

import com.cleversolutions.ads.mediation.MediationAdapter
import com.mbridge.msdk.out.SDKInitStatusListener

class MintegralAdapter : MediationAdapter("Mintegral"), SDKInitStatusListener {
    /** The app key sent with the app ID. */
    @JvmField
    var i: String? = null

    override fun initMain() {
        onInitialized(false, "SDK Not Found")
    }

    override fun getVersionAndVerify(): String? = null

    override fun getRequiredVersion(): String? = null

    override fun onInitSuccess() = onInitialized(true, "")

    override fun onInitFail(message: String) = onInitialized(false, message)
}
