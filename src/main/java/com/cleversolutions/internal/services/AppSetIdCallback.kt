package com.cleversolutions.internal.services

import android.util.Log
import com.google.android.gms.appset.AppSetIdInfo

internal class AppSetIdCallback(
    private val deviceInfo: DeviceInfo
) : Function1<AppSetIdInfo?, Unit> {

    /**
     * A null result clears appSetId.
     */
    override fun invoke(id: AppSetIdInfo?) {
        deviceInfo.appSetId = id?.id
        if (Sdk.debugMode) Log.d("CAS", "Apply App Set ID: ${deviceInfo.appSetId}")
    }
}
