/*
 * Receives the App Set ID from a Play services task and stores its id on the shared DeviceInfo,
 * logging it in debug mode.
 */
package com.cleversolutions.internal.services

import android.util.Log
import com.google.android.gms.appset.AppSetIdInfo
import com.google.android.gms.tasks.OnSuccessListener

internal class AppSetIdCallback(
    private val deviceInfo: DeviceInfo
) : OnSuccessListener<AppSetIdInfo> {

    override fun onSuccess(id: AppSetIdInfo?) {
        // A null result stores null, replacing any earlier value.
        deviceInfo.appSetId = id?.id
        if (Sdk.debugMode) Log.d("CAS", "Apply App Set ID: ${deviceInfo.appSetId}")
    }
}
