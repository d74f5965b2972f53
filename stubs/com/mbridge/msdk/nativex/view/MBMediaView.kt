// Stand-in for the Mintegral native media view, for compilation only.
package com.mbridge.msdk.nativex.view

import android.content.Context
import android.widget.FrameLayout
import com.mbridge.msdk.out.Campaign
import com.mbridge.msdk.out.OnMBMediaViewListener

class MBMediaView(context: Context) : FrameLayout(context) {
    fun setVideoSoundOnOff(on: Boolean) {}
    fun setNativeAd(campaign: Campaign) {}
    fun setOnMediaViewListener(listener: OnMBMediaViewListener) {}
}
