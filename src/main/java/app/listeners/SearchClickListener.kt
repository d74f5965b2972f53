/*
 * Runs one of five click actions chosen by type, casting target accordingly: lowering the control
 * screen's temperature, opening a web page from settings, expanding a SearchView, buying the
 * selected plan on an offer screen, or, for any type above 3, updating a PanelHolder's controller
 * state.
 */
package app.listeners

import airconditioner.acremote.control.App
import airconditioner.acremote.control.ui.control.ControlFragment
import airconditioner.acremote.control.ui.settings.SettingsFragment
import android.content.Intent
import android.net.Uri
import android.view.View
import androidx.fragment.app.Fragment
import com.google.android.material.search.SearchView
import com.sdk.billinglibrary.BillingOfferActivity
import panel.PanelHolder
import di.IrRemoteUtils

// Shared click listener; `type` selects which action runs on `target`.
class SearchClickListener(val target: Any?, val type: Int) : View.OnClickListener {

    override fun onClick(view: View) {
        val target = this.target
        when (type) {
            0 -> {
                val fragment = target as ControlFragment
                // Feedback plays on every press, even when the temperature is already at the
                // floor.
                IrRemoteUtils.playFeedback(App.instance)
                // 16 is the lower bound: 17 steps down to 16, while 16 stays 16; the !! throws if
                // no temperature is set.
                if (fragment.viewModel.temperature.value!! > 16) {
                    val temperature = fragment.viewModel.temperature
                    temperature.value = temperature.value!! - 1
                }
            }
            1 -> {
                val fragment: Fragment = target as SettingsFragment
                // Opens a fixed policy page through an ACTION_VIEW intent; startActivity throws if
                // no app can handle it.
                fragment.startActivity(
                    Intent(
                        "android.intent.action.VIEW",
                        Uri.parse("https://policy.example/2019/08/privacy-policy.html")
                    )
                )
            }
            2 -> {
                val searchView = target as SearchView
                if (searchView.currentTransitionState != SearchView.TransitionState.SHOWN) {
                    if (searchView.currentTransitionState != SearchView.TransitionState.SHOWING) {
                        // The expansion and the modality for accessibility run inside show().
                        searchView.show()
                    }
                }
            }
            3 -> {
                val activity = target as BillingOfferActivity
                // selectedPlan selects the offer: 0 gives monthlyDetails, 1 yearlyDetails, 2
                // lifetimeDetails; any other value buys nothing.
                val details = when (activity.selectedPlan) {
                    0 -> activity.monthlyDetails
                    1 -> activity.yearlyDetails
                    2 -> activity.lifetimeDetails
                    else -> null
                }
                if (details != null) {
                    // Uses the first subscription offer, so an empty offer list throws.
                    activity.billingHelper.launchPurchase(activity, details, details.subscriptionOfferDetails!![0].offerToken, activity.purchaseListener)
                }
            }
            else -> {
                val holder = target as PanelHolder
                val controller = holder.controller
                // Replaces the controller's state with a copy of the current one whose first
                // property is set to true.
                controller.update(controller.state.copy(true))
            }
        }
    }
}
