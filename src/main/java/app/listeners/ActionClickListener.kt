/*
 * Runs one of nine click actions, picked by the constructor's type, each casting target to the
 * class that branch needs, so a listener built with a mismatched target fails with
 * ClassCastException on click. Types 0 and 3 inflate a popup, show it centered over the activity's
 * content root and then dim the window behind it; type 0 hands saving to SaveNameClickListener,
 * type 3 hands its buttons to TestPopupClickListener and TestSendClickListener. Type 7 marks the
 * third plan on an offer screen, and any type above 7 runs a CallbackDialog's primary action.
 */
package app.listeners

import airconditioner.acremote.control.App
import airconditioner.acremote.control.ui.control.ControlFragment
import airconditioner.acremote.control.ui.settings.SettingsFragment
import airconditioner.acremote.control.ui.test.TestRemoteFragment
import android.text.method.PasswordTransformationMethod
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.PopupWindow
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.viewbinding.ViewBindings
import base.BaseRemoteFragment
import ui.binding.FrameEditButtonBinding
import ui.binding.PagerToolbarBinding
import com.google.android.material.button.MaterialButton
import com.google.android.material.textfield.s_2
import com.my.target.d6_2
import com.sdk.billinglibrary.BillingActivity
import com.sdk.billinglibrary.BillingOfferActivity
import panel.CallbackDialog
import testing.TestPopupClickListener
import testing.TestSendClickListener
import di.IrRemoteUtils

// Shared click listener; `type` selects which action runs on `target`.
class ActionClickListener(val target: Any?, val type: Int) : View.OnClickListener {

    override fun onClick(view: View) {
        val target = this.target
        when (type) {
            // Opens a popup whose input is prefilled with the current remote's name; the !! below
            // throws if the view model holds no remote yet.
            0 -> {
                val fragment = target as ControlFragment
                val popupBinding = FrameEditButtonBinding.inflate(LayoutInflater.from(fragment.requireActivity()))
                val root = popupBinding.root
                val window = PopupWindow(root, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, false)
                val remote = fragment.viewModel.remote.value!!
                popupBinding.input.setText(remote.name)
                popupBinding.cancelButton.setOnClickListener(DismissPopupListener(window, 0))
                // The save listener gets the binding, the remote and the window so it can read the
                // input, write the name and close this popup.
                popupBinding.saveButton.setOnClickListener(SaveNameClickListener(fragment, popupBinding, remote, window))
                window.contentView = root
                window.showAtLocation(
                    fragment.requireActivity().findViewById<View>(android.R.id.content).rootView,
                    Gravity.CENTER, 0, 0
                )
                // Dim the screen behind the popup
                val rootView = window.contentView.rootView
                // Dimming comes after showAtLocation because the root view only carries
                // WindowManager.LayoutParams once the popup is attached to the window manager;
                // before that the cast below would fail.
                if (rootView != null) {
                    val systemService = fragment.requireActivity().getSystemService("window") as WindowManager?
                    val layoutParams = rootView.layoutParams as WindowManager.LayoutParams
                    // Sets the flag set to FLAG_DIM_BEHIND alone, and a dimAmount of 0.5 darkens
                    // the content behind the popup by half.
                    layoutParams.flags = WindowManager.LayoutParams.FLAG_DIM_BEHIND
                    layoutParams.dimAmount = 0.5f
                    if (systemService != null) {
                        systemService.updateViewLayout(rootView, layoutParams)
                    }
                }
                // menuPopup is the overflow popup that MultiCallbackAdapter.onMenuItemClick
                // assigns before attaching this listener to its rename option.
                fragment.menuPopup.dismiss()
            }
            1 -> {
                val window = target as PopupWindow
                window.dismiss()
            }
            2 -> {
                val fragment: BaseRemoteFragment = target as SettingsFragment
                fragment.navController.popBackStack()
            }
            // Plays feedback, sends a test command only when the device has an IR emitter, then
            // shows the result popup whether or not a command was sent.
            3 -> {
                val fragment = target as TestRemoteFragment
                val manager = IrRemoteUtils.getIrManager(App.instance)
                IrRemoteUtils.playFeedback(App.instance)
                if (manager.hasIrEmitter()) {
                    // The command index is the pager page plus one: page 0 sends 1, page 2 sends
                    // 3.
                    val command = IrRemoteUtils.buildCommand(
                        (fragment.binding as PagerToolbarBinding).pager.currentItem + 1, 0
                    )
                    IrRemoteUtils.sendCommand(App.instance, command)
                }
                val popupView = LayoutInflater.from(fragment.requireActivity()).inflate(2131558482, null, false)
                // missingId is set to each child's ID before that child is looked up, so when a
                // lookup returns null the exception below names it; if the first view is found but
                // the second is not, the second ID is reported.
                var missingId = 2131362018
                val cancelView = ViewBindings.findChildViewById<TextView>(popupView, 2131362018)
                if (cancelView != null) {
                    missingId = 2131362083
                    val worksButton = ViewBindings.findChildViewById<MaterialButton>(popupView, 2131362083)
                    if (worksButton != null) {
                        val layout = popupView as FrameLayout
                        val window = PopupWindow(layout, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, false)
                        cancelView.setOnClickListener(TestPopupClickListener(fragment, window, 0))
                        worksButton.setOnClickListener(TestSendClickListener(fragment, window))
                        window.contentView = layout
                        window.showAtLocation(
                            fragment.requireActivity().findViewById<View>(android.R.id.content).rootView,
                            Gravity.CENTER, 0, 0
                        )
                        // Dim the screen behind the popup
                        val rootView = window.contentView.rootView
                        if (rootView != null) {
                            val systemService = fragment.requireActivity().getSystemService("window") as WindowManager?
                            val layoutParams = rootView.layoutParams as WindowManager.LayoutParams
                            layoutParams.flags = WindowManager.LayoutParams.FLAG_DIM_BEHIND
                            layoutParams.dimAmount = 0.5f
                            if (systemService != null) {
                                systemService.updateViewLayout(rootView, layoutParams)
                            }
                        }
                        // Reached only when both children were found, so the throw below is
                        // skipped.
                        return
                    }
                }
                val resourceName = popupView.resources.getResourceName(missingId)
                throw NullPointerException("Missing required view with ID: " + resourceName)
            }
            // Toggles delegate.f between PasswordTransformationMethod and no transformation, then
            // restores the selection end read before the change; nothing happens when f is null.
            4 -> {
                val delegate = target as s_2
                val editText = delegate.f
                if (editText != null) {
                    val selectionEnd = editText.selectionEnd
                    val current = delegate.f
                    if (current != null && current.transformationMethod is PasswordTransformationMethod) {
                        delegate.f.transformationMethod = null
                    } else {
                        delegate.f.transformationMethod = PasswordTransformationMethod.getInstance()
                    }
                    // A selection end of -1 means there is no cursor, so no selection is restored.
                    if (selectionEnd >= 0) {
                        delegate.f.setSelection(selectionEnd)
                    }
                    delegate.q()
                }
            }
            5 -> d6_2.c(target as d6_2, view)
            6 -> {
                val activity = target as BillingActivity
                activity.showBillingDialog()
            }
            7 -> {
                val activity = target as BillingOfferActivity
                // Marks the third offer as chosen. Index 2 maps to activity.lifetimeDetails in
                // SearchClickListener's purchase branch; its card is flattened while the other two
                // are raised.
                activity.selectedPlan = 2
                activity.planOneOption.isSelected = false
                activity.planTwoOption.isSelected = false
                activity.planThreeOption.isSelected = true
                activity.planOneOption.findViewById<CardView>(2131362027).cardElevation = 7.0f
                activity.planTwoOption.findViewById<CardView>(2131362025).cardElevation = 7.0f
                activity.planThreeOption.findViewById<CardView>(2131362023).cardElevation = 0.0f
                // Called after selectedPlan and the three selection flags are updated, so it runs
                // against the new choice.
                activity.updatePrice()
            }
            else -> {
                // Any type other than 0 to 7 lands here, so target must be a CallbackDialog.
                val dialog = target as CallbackDialog
                dialog.primaryAction.invoke()
            }
        }
    }
}
