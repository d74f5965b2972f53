package app.listeners

import app.ui.listeners.ActionClickListener as ConfirmClickListener
import airconditioner.acremote.control.ui.control.ControlFragment
import android.view.LayoutInflater
import android.view.View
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

    /**
     * Each branch casts target to its own type; a mismatched type/target pair throws
     * ClassCastException. Unlisted types fall through to the CallbackDialog branch.
     */
    override fun onClick(view: View) {
        val target = this.target
        when (type) {
            0 -> {
                val fragment = target as ControlFragment
                val popupBinding = FrameButtonBinding.inflate(LayoutInflater.from(fragment.requireActivity()))
                val root = popupBinding.root
                val window = PopupWindow(root, -1, -2, false)
                popupBinding.label.setOnClickListener(ActionClickListener2(window, 1))
                popupBinding.button.setOnClickListener(ConfirmClickListener(fragment, window, 1))
                window.contentView = root
                window.showAtLocation(
                    fragment.requireActivity().findViewById<View>(android.R.id.content).rootView,
                    17, 0, 0
                )
                // Dim the screen behind the popup
                val rootView = window.contentView.rootView
                if (rootView != null) {
                    val systemService = fragment.requireActivity().getSystemService("window") as WindowManager?
                    val layoutParams = rootView.layoutParams as WindowManager.LayoutParams
                    layoutParams.flags = 2
                    layoutParams.dimAmount = 0.5f
                    if (systemService != null) {
                        systemService.updateViewLayout(rootView, layoutParams)
                    }
                }
                // Closes the menu popup that offered this option once the confirm popup is up.
                fragment.menuPopup.dismiss()
            }
            1 -> Navigation.a(target as NavDirections, view)
            2 -> {
                val searchView = target as SearchView
                // Acts only while the view is shown or showing, so a repeated click during hiding
                // does nothing.
                if (searchView.A != SearchView.b_2.HIDDEN && searchView.A != SearchView.b_2.HIDING) {
                    val helper = searchView.q
                    val searchBar = helper.m
                    val view1 = helper.a
                    // The animator set is chosen by whether a search bar is attached; both paths
                    // first call b() on view1 when c() is true.
                    if (searchBar != null) {
                        if (view1.c()) {
                            view1.b()
                        }
                        val set = helper.c(false)
                        set.addListener(com.google.android.material.search.j_2(helper))
                        set.start()
                    } else {
                        if (view1.c()) {
                            view1.b()
                        }
                        val set = helper.g(false)
                        set.addListener(com.google.android.material.search.l_2(helper))
                        set.start()
                    }
                    // Modality is released as soon as the collapse starts, not when its animation
                    // ends.
                    searchView.setModalForAccessibility(false)
                }
            }
            3 -> h7_2.b(target as h7_2, view)
            4 -> p7_2.a(target as p7_2, view)
            5 -> s_2.a(target as s_2, view)
            6 -> {
                val activity = target as BillingActivity
                val preferredDetails = activity.t
                // Purchases only when both t and u are set; otherwise control falls through to the
                // c_2.a call below.
                if (preferredDetails != null) {
                    val otherDetails = activity.u
                    if (otherDetails != null) {
                        val usePreferred = activity.v
                        val callback = activity.c
                        if (usePreferred) {
                            // Uses the first entry of h, so an empty h throws.
                            activity.s.e(activity, preferredDetails, preferredDetails.h[0].a, callback)
                            return
                        }
                        activity.s.e(activity, otherDetails, otherDetails.h[0].a, callback)
                        return
                    }
                }
                com.sdk.billinglibrary.c_2.a(activity, ActivityTask(activity, 9))
            }
            else -> {
                val dialog = target as CallbackDialog
                dialog.secondaryAction.invoke()
            }
        }
    }
}
