package app.listeners

import airconditioner.acremote.control.App
import airconditioner.acremote.control.ui.control.ControlFragment
import airconditioner.acremote.control.ui.settings.SettingsFragment
import android.content.Intent
import android.net.Uri
import android.view.View
import androidx.fragment.app.Fragment
import com.google.android.material.internal.v_2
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
                IrRemoteUtils.playFeedback(App.instance)
                // Lower bound of 16: from 17 one click gives 16, at 16 nothing changes. Throws if
                // no temperature is set. Feedback is given even at the bound.
                if (fragment.viewModel.temperature.value!! > 16) {
                    val temperature = fragment.viewModel.temperature
                    temperature.value = temperature.value!! - 1
                }
            }
            1 -> {
                val fragment: Fragment = target as SettingsFragment
                fragment.startActivity(
                    Intent(
                        "android.intent.action.VIEW",
                        Uri.parse("https://policy.example/2019/08/privacy-policy.html")
                    )
                )
            }
            2 -> {
                val searchView = target as SearchView
                // Skipped when already shown or showing, so repeated clicks don't restart the
                // expansion.
                if (searchView.A != SearchView.b_2.SHOWN) {
                    val state = searchView.A
                    val showing = SearchView.b_2.SHOWING
                    if (state != showing) {
                        val helper = searchView.q
                        val searchBar = helper.m
                        val contentView = helper.c
                        val view1 = helper.a
                        if (searchBar != null) {
                            if (view1.c()) {
                                view1.d()
                            }
                            view1.setTransitionState(showing)
                            val toolbar = helper.g
                            val menu = toolbar.menu
                            if (menu != null) {
                                menu.clear()
                            }
                            // The search bar's menu is copied only when it has one and view1.w is
                            // true; otherwise the toolbar is hidden.
                            if (helper.m.menuResId != -1 && view1.w) {
                                toolbar.inflateMenu(helper.m.menuResId)
                                val group = v_2.a(toolbar)
                                if (group != null) {
                                    // Menu items copied from the search bar are display-only
                                    for (i in 0 until group.childCount) {
                                        val childAt = group.getChildAt(i)
                                        childAt.isClickable = false
                                        childAt.isFocusable = false
                                        childAt.isFocusableInTouchMode = false
                                    }
                                }
                                toolbar.visibility = 0
                            } else {
                                toolbar.visibility = 8
                            }
                            val text = helper.m.text
                            val editText = helper.i
                            editText.setText(text)
                            // Places the cursor after the copied text.
                            editText.setSelection(editText.text.length)
                            // Content is hidden now; the runnable posted next runs on a later turn
                            // of the UI thread's message queue.
                            contentView.visibility = 4
                            contentView.post(androidx.activity.f_2(helper, 8))
                        } else {
                            if (view1.c()) {
                                // Delayed by 150 ms rather than run immediately.
                                view1.postDelayed(androidx.appcompat.widget.j_2(view1, 8), 150L)
                            }
                            contentView.visibility = 4
                            contentView.post(androidx.room.a_2(helper, 5))
                        }
                        // Modality is set as soon as expansion starts, not when the posted work
                        // runs.
                        searchView.setModalForAccessibility(true)
                    }
                }
            }
            3 -> {
                val activity = target as BillingOfferActivity
                // n selects the offer: 0 gives k, 1 gives l, 2 gives m; any other value buys
                // nothing.
                val details = when (activity.n) {
                    0 -> activity.k
                    1 -> activity.l
                    2 -> activity.m
                    else -> null
                }
                if (details != null) {
                    // Uses the first entry of h, so an empty h throws.
                    activity.d.e(activity, details, details.h[0].a, activity.c)
                }
            }
            else -> {
                val holder = target as PanelHolder
                val controller = holder.controller
                // Pushes a copy of the current state whose first property is true.
                controller.update(controller.state.copy(true))
            }
        }
    }
}
