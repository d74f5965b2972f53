/*
 * Runs one of eight click actions chosen by type, casting target to what that branch needs. Type 0
 * builds a centered confirmation popup over the control screen, dims the window behind it and
 * closes the overflow menu; type 1 navigates with the clicked view's NavController; type 6 starts
 * a subscription purchase or falls back to registering the activity; any type above 6 runs a
 * CallbackDialog's secondary action.
 */
package app.listeners

import app.ui.listeners.ActionClickListener as ConfirmClickListener
import airconditioner.acremote.control.ui.control.ControlFragment
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.PopupWindow
import androidx.navigation.NavDirections
import androidx.navigation.Navigation
import ui.binding.FrameButtonBinding
import com.google.android.material.search.SearchView
import com.my.target.h7_2
import com.my.target.p7_2
import com.my.target.s_2
import com.sdk.billinglibrary.BillingActivity
import panel.CallbackDialog
import tasks.ActivityTask

// Shared click listener; `type` selects which action runs on `target`.
class NavigationClickListener(val target: Any?, val type: Int) : View.OnClickListener {

    override fun onClick(view: View) {
        val target = this.target
        when (type) {
            0 -> {
                val fragment = target as ControlFragment
                val popupBinding = FrameButtonBinding.inflate(LayoutInflater.from(fragment.requireActivity()))
                val root = popupBinding.root
                val window = PopupWindow(root, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, false)
                // Cancel closes through ModeClickListener, and delete goes to ConfirmClickListener
                // with both the fragment and this window.
                popupBinding.cancelButton.setOnClickListener(ModeClickListener(window, 1))
                popupBinding.deleteButton.setOnClickListener(ConfirmClickListener(fragment, window, 1))
                window.contentView = root
                window.showAtLocation(
                    fragment.requireActivity().findViewById<View>(android.R.id.content).rootView,
                    Gravity.CENTER, 0, 0
                )
                // Dim the screen behind the popup
                val rootView = window.contentView.rootView
                if (rootView != null) {
                    val systemService = fragment.requireActivity().getSystemService("window") as WindowManager?
                    val layoutParams = rootView.layoutParams as WindowManager.LayoutParams
                    // ORs FLAG_DIM_BEHIND into the existing flags so the popup keeps its other
                    // window flags.
                    layoutParams.flags = layoutParams.flags or WindowManager.LayoutParams.FLAG_DIM_BEHIND
                    layoutParams.dimAmount = 0.5f
                    if (systemService != null) {
                        systemService.updateViewLayout(rootView, layoutParams)
                    }
                }
                // Closes the overflow popup that MultiCallbackAdapter.onMenuItemClick stored,
                // leaving only this confirmation visible.
                fragment.menuPopup.dismiss()
            }
            // target must be a NavDirections; the NavController is looked up from the clicked
            // view, so that view has to sit inside a navigation host.
            1 -> Navigation.findNavController(view).navigate(target as NavDirections)
            2 -> {
                val searchView = target as SearchView
                if (searchView.currentTransitionState != SearchView.TransitionState.HIDDEN && searchView.currentTransitionState != SearchView.TransitionState.HIDING) {
                    // The collapse and the release of modality for accessibility run inside hide().
                    searchView.hide()
                }
            }
            3 -> h7_2.b(target as h7_2, view)
            4 -> p7_2.a(target as p7_2, view)
            5 -> s_2.a(target as s_2, view)
            6 -> {
                val activity = target as BillingActivity
                val preferredDetails = activity.monthlyDetails
                // Purchases only when both monthlyDetails and yearlyDetails are set; otherwise control
                // falls through to the BillingSdk.register call below.
                if (preferredDetails != null) {
                    val otherDetails = activity.yearlyDetails
                    if (otherDetails != null) {
                        // When shouldShowOffer is true monthlyDetails is bought; otherwise
                        // yearlyDetails is.
                        val usePreferred = activity.shouldShowOffer
                        val callback = activity.purchaseListener
                        if (usePreferred) {
                            // Uses the first subscription offer, so an empty offer list throws.
                            activity.billingHelper.launchPurchase(activity, preferredDetails, preferredDetails.subscriptionOfferDetails!![0].offerToken, callback)
                            return
                        }
                        activity.billingHelper.launchPurchase(activity, otherDetails, otherDetails.subscriptionOfferDetails!![0].offerToken, callback)
                        return
                    }
                }
                com.sdk.billinglibrary.BillingSdk.register(activity, ActivityTask(activity, 9))
            }
            else -> {
                // Any type other than 0 to 6 lands here and needs a CallbackDialog target.
                val dialog = target as CallbackDialog
                dialog.secondaryAction.invoke()
            }
        }
    }
}
