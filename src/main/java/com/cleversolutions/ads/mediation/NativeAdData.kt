/*
 * Holds the text, icon and media assets of one native ad for rendering, and any field may stay
 * null. Subclasses build the view in createView. The label is fixed to "Ad", and the aspect ratio
 * defaults to 16:9, about 1.78.
 */
package com.cleversolutions.ads.mediation

import android.content.Context
import android.graphics.drawable.Drawable
import android.net.Uri
import android.view.View

abstract class NativeAdData {

    var title: String? = null
    var body: String? = null
    var callToAction: String? = null
    var icon: Drawable? = null
    var mediaUri: Uri? = null
    var rating: Double? = null
    var domain: String? = null
    var price: String? = null
    var store: String? = null

    val adLabel: String = "Ad"
    var mediaView: View? = null
    var aspectRatio: Float = 16f / 9
    var hasVideo = false

    abstract fun createView(context: Context): View
}
