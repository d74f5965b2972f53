/*
 * Maps a Mintegral Campaign onto the generic native ad fields. Text, rating and icon are copied,
 * the media URI prefers the image URL over the icon URL, and an MBAdChoice bound to the campaign
 * fills mediaView. createView builds an MBMediaView for the same campaign, whose media events go
 * to the given listener.
 */
package com.cleversolutions.adapters.mintegral

import android.content.Context
import android.net.Uri
import android.view.View
import com.cleversolutions.ads.mediation.NativeAdData
import com.mbridge.msdk.nativex.view.MBMediaView
import com.mbridge.msdk.out.Campaign
import com.mbridge.msdk.out.OnMBMediaViewListener
import com.mbridge.msdk.widget.MBAdChoice

internal class MintegralNativeAssets(
    val campaign: Campaign,
    context: Context,
    hasVideo: Boolean,
    private val listener: OnMBMediaViewListener
) : NativeAdData() {

    init {
        title = campaign.appName
        body = campaign.appDesc
        callToAction = campaign.adCall
        rating = campaign.rating
        icon = campaign.iconDrawable
        if (!campaign.iconUrl.isNullOrEmpty()) {
            // The icon URL is the media only when the campaign has no image URL.
            mediaUri = Uri.parse(campaign.iconUrl)
        }

        campaign.bigDrawable
        if (!campaign.imageUrl.isNullOrEmpty()) {
            mediaUri = Uri.parse(campaign.imageUrl)
        }
        // Supplied by the caller; MintegralNativeAd passes the same height test it sent as
        // videoSupport.
        this.hasVideo = hasVideo
        mediaView = MBAdChoice(context).apply {
            setCampaign(campaign)
        }
    }

    override fun createView(context: Context): View {
        // Each call creates a new MBMediaView.
        return MBMediaView(context).apply {
            setVideoSoundOnOff(false)
            setNativeAd(campaign)
            setOnMediaViewListener(listener)
        }
    }
}
