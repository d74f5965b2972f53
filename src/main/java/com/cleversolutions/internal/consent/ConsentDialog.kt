/*
 * Shows a consent dialog on whichever activity the lifecycle tracker reports and hands the user's
 * choice to ConsentUpdateTask on a background thread. The constructor registers the object as a
 * listener; trackActivity stores the new activity, and untrackActivity for the current one reposts
 * run on the main thread, which dismisses any open dialog and builds a fresh one when the activity
 * is usable. setupDialog colors the views from the theme's colorPrimary or a fallback blue and
 * fills the message and option rows, with wording that changes in "ccpa" mode. A button click or a
 * failure to build the dialog sends the result.
 */
package com.cleversolutions.internal.consent

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.drawable.PaintDrawable
import android.text.Html
import android.text.method.LinkMovementMethod
import android.util.Log
import android.util.TypedValue
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.DrawableRes
import com.adcolony.sdk.d1_2
import com.applovin.sdk.R
import com.cleversolutions.adapters.admob.AdMobUtils
import com.cleversolutions.basement.ThreadHelper
import com.cleversolutions.internal.services.ActivityWatcher
import com.cleversolutions.internal.services.Sdk

/**
 * The activity is nullable and replaced on every tracked activity; run waits while it is null or
 * finishing.
 */
internal class ConsentDialog(var activity: Activity?) : View.OnClickListener, Runnable,
    ActivityWatcher {

    /**
     * The dialog currently on screen, set to null after each dismissal so a later run or click
     * does not dismiss it again.
     */
    var dialog: Dialog? = null

    init {
        // Registration happens at construction; ConsentUpdateTask with type 0 removes this
        // listener once a choice is recorded.
        Sdk.lifecycleTracker.listeners.add(this)
    }

    override fun trackActivity(activity: Activity) {
        this.activity = activity
        ThreadHelper.runOnMainThread(this)
    }

    /**
     * Only the current activity triggers a rerun; because the stored activity is unchanged, run
     * then shows the dialog again only if that activity is not finishing.
     */
    override fun untrackActivity(activity: Activity) {
        if (activity == this.activity)
            ThreadHelper.runOnMainThread(this)
    }

    fun setupDialog(dialog: Dialog, activity: Activity) {
        val typedValue = TypedValue()
        // Use color from Theme
        val theme = activity.theme
        // resolveAttribute follows references here, and hasThemeColor also decides how the agree
        // button is styled.
        val hasThemeColor =
            theme != null && theme.resolveAttribute(R.attr.colorPrimary, typedValue, true)
        val color = if (hasThemeColor) {
            typedValue.data
        } else {
            Color.rgb(25, 118, 210) // Default color as #1976D2
        }

        (dialog.findViewById(R.id.cas_logo) as ImageView?)?.setColorFilter(
            color,
            PorterDuff.Mode.SRC_IN
        )
        (dialog.findViewById(R.id.cas_message) as TextView?)?.apply {
            // The message begins with the app's label taken from the package manager.
            val message = StringBuilder()
                .append(
                    activity.packageManager.getApplicationLabel(activity.applicationInfo)
                ).append(
                    " personalizes your advertising experience by showing you ads that our partners believe are more relevant and useful to you. Refer to our <a href=\"https://privacy.example/PrivacyPolicy.html\">Privacy Policy</a> for details."
                ).toString()

            if (Sdk.debugMode) Log.d("CAS", "The consent flow have no link to App's Privacy policy. If you would like to present a link in consent dialog, then call\nCAS.buildManager().withConsentFlow(ConsentFlow().withPrivacyPolicy(\"url\")).initialize(this)")
            // The message is parsed as HTML so the anchor tag becomes a clickable link.
            text = Html.fromHtml(message, Html.FROM_HTML_SEPARATOR_LINE_BREAK_BLOCKQUOTE)
            // Without LinkMovementMethod the anchor would be styled but taps on it would not open
            // the link.
            movementMethod = LinkMovementMethod.getInstance()
            setLinkTextColor(color)
        }
        (dialog.findViewById(R.id.cas_button_agree) as Button?)?.apply {
            setOnClickListener(this@ConsentDialog)
            // A theme color tints the button's existing background; otherwise a rounded drawable
            // with a 100-pixel corner radius replaces it.
            if (hasThemeColor) {
                backgroundTintList = ColorStateList.valueOf(color)
            } else {
                val background = PaintDrawable(color)
                background.setCornerRadius(100f)
                setBackground(background)
            }
            // Text contrast follows the fill color: the fallback #1976D2 has a luminance of about
            // 0.18, below 0.5, so its text is white.
            setTextColor(if (Color.luminance(color) < 0.5) Color.WHITE else Color.BLACK)
        }
        (dialog.findViewById(R.id.cas_button_disagree) as TextView?)?.apply {
            setOnClickListener(this@ConsentDialog)
            // In "ccpa" mode the disagree button shows a different string resource.
            if (Sdk.privacy.consentMode == "ccpa")
                text = resources.getText(R.string.accept_share)
        }
        (dialog.findViewById(R.id.cas_options) as LinearLayout?)?.apply {
            addView(
                createItemView(
                    activity,
                    R.drawable.ic_bullet_active,
                    "You would like a personalized ad experience"
                )
            )
            addView(
                createItemView(
                    activity,
                    R.drawable.ic_bullet_like,
                    "You help to keep our content free for everyone"
                )
            )
            // Only the third option row changes wording between "ccpa" and other consent modes.
            addView(
                if (Sdk.privacy.consentMode == "ccpa") createItemView(
                    activity,
                    R.drawable.ic_bullet_share,
                    "You authorize the sale or sharing of device information"
                )
                else createItemView(
                    activity,
                    R.drawable.ic_bullet_share,
                    "You authorize the store or access to device information"
                )
            )
        }
    }

    override fun onClick(view: View?) {
        val agreed: Boolean
        // A null view returns at once and clicks from any other view are ignored.
        when (view?.id ?: return) {
            R.id.cas_button_agree -> agreed = true
            R.id.cas_button_disagree -> agreed = false
            else -> return
        }
        // The button is disabled before dismissal so it cannot send a second result.
        view.isEnabled = false
        dialog?.dismiss()
        dialog = null
        // Type 0 tells ConsentUpdateTask that its target is this dialog.
        ThreadHelper.runInBackground(ConsentUpdateTask(0, this, agreed))
    }

    override fun run() {
        // Any previous dialog is closed first so moving to a new activity does not leave the old
        // one showing.
        dialog?.dismiss()
        dialog = null
        val activity = activity
        if (activity == null || activity.isFinishing) {
            if (Sdk.debugMode) {
                Log.d("CAS", "The consent flow is waiting for the Activity.")
            }
            return
        }
        try {
            val newDialog = DialogFactory.create(activity)
            setupDialog(newDialog, activity)
            newDialog.show()
            dialog = newDialog
        } catch (e: Throwable) {
            AdMobUtils.logError(e, d1_2.x("Create GDPR dialog failed", ": "), e)
            dialog?.dismiss()
            dialog = null
            ThreadHelper.runInBackground(ConsentUpdateTask(0, this, false))
        }
    }

    companion object {
        @JvmStatic
        fun createItemView(
            context: Context,
            @DrawableRes iconRes: Int,
            text: String
        ): TextView {
            return TextView(context).apply {
                setText(text)
                setTextColor(Color.BLACK)
                val scale = context.resources.displayMetrics.density
                // Converts 5 dp to pixels with rounding; at a density of 2.0 this gives 5 * 2 +
                // 0.5 = 10.5, truncated to 10.
                compoundDrawablePadding = (5 * scale + 0.5f).toInt()
                setCompoundDrawablesRelativeWithIntrinsicBounds(iconRes, 0, 0, 0)
            }
        }
    }
}
