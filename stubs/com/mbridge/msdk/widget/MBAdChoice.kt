// Stand-in for the Mintegral AdChoices view, for compilation only.
package com.mbridge.msdk.widget

import android.content.Context
import android.widget.FrameLayout
import com.mbridge.msdk.out.Campaign

class MBAdChoice(context: Context) : FrameLayout(context) {
    fun setCampaign(campaign: Campaign) {}
}
