/*
 * Serves as the click handler for several screens, with kind selecting both the action and the
 * type that target is cast to. Kind 0 opens billing or the brand screen from the main list, kind 1
 * closes a popup, and kind 2 shows a terms dialog from settings. Kind 3 steps a test pager back,
 * kind 4 selects the first billing plan, and any other kind builds and shows a popup menu through
 * a MenuController. A target of the wrong type for its kind throws ClassCastException on click.
 */
package app.ui.listeners;

import airconditioner.acremote.control.R;
import airconditioner.acremote.control.ui.activites.MainActivity;
import airconditioner.acremote.control.ui.main.ItemAdapter;
import airconditioner.acremote.control.ui.main.MainFragment;
import airconditioner.acremote.control.ui.settings.SettingsFragment;
import airconditioner.acremote.control.ui.test.TestRemoteFragment;

import android.app.AlertDialog;
import android.view.Gravity;
import android.view.View;
import android.widget.PopupWindow;

import androidx.appcompat.widget.PopupMenu;
import androidx.cardview.widget.CardView;
import androidx.viewpager2.widget.ViewPager2;

import ui.binding.PagerToolbarBinding;

import com.sdk.billinglibrary.BillingOfferActivity;
import com.sdk.billinglibrary.SubscriptionManager;

import dialog.DialogButtonListener;

import menu.MenuController;

public final class MultiClickListener implements View.OnClickListener {
    // Selects the handler in onClick and the type that target is cast to.
    public final int kind;
    public final Object target;

    public MultiClickListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        // Starts false and is set only by kind 0. The other branches never read it.
        boolean showBilling = false;
        switch (kind) {
            case 0:
                ItemAdapter.ItemListener itemListener = (ItemAdapter.ItemListener) target;
                MainFragment mainFragment = ((MainFragment.OwnerRef) itemListener).fragment;
                // Billing opens only when the list already holds more than one item and the
                // subscription state equals 2. In every other case the click opens the brand screen.
                if (mainFragment.adapter.getItemCount() > 1 && SubscriptionManager.getSubscriptionState() == 2) {
                    showBilling = true;
                }
                if (showBilling) {
                    SubscriptionManager.launchBilling(mainFragment.getActivity(), null);
                    return;
                } else {
                    mainFragment.getNavController().navigate(R.id.action_mainFragment_to_brandFragment);
                    return;
                }
            case 1:
                // Kind 1 only closes the popup passed in as target. The edit popup's cancel button
                // uses it to close without saving.
                PopupWindow popupWindow = (PopupWindow) target;
                popupWindow.dismiss();
                return;
            case 2:
                SettingsFragment settingsFragment = (SettingsFragment) target;
                MainActivity requireActivity = (MainActivity) settingsFragment.requireActivity();
                // The dialog is cancelable, and its only button, labelled OK, goes to
                // DialogButtonListener. It shows the terms title with no message set.
                AlertDialog.Builder builder = new AlertDialog.Builder(requireActivity);
                builder.setTitle(R.string.terms);
                builder.setCancelable(true);
                builder.setPositiveButton("OK", new DialogButtonListener());
                builder.create().show();
                return;
            case 3:
                TestRemoteFragment testRemoteFragment = (TestRemoteFragment) target;
                // Page 0 has no earlier page, so a click there does nothing. From page 2, for
                // example, the pager moves to page 1.
                if (((PagerToolbarBinding) testRemoteFragment.binding).pager.getCurrentItem() > 0) {
                    ViewPager2 viewPager2 = ((PagerToolbarBinding) testRemoteFragment.binding).pager;
                    viewPager2.setCurrentItem(viewPager2.getCurrentItem() - 1);
                    return;
                }
                return;
            case 4:
                BillingOfferActivity billingOfferActivity = (BillingOfferActivity) target;
                // Plan index 0 marks the first option as chosen. Its card is flattened to
                // elevation 0 while the other two are raised to 7, so the chosen plan is the one
                // without a shadow.
                billingOfferActivity.selectedPlan = 0;
                billingOfferActivity.planOneOption.setSelected(true);
                billingOfferActivity.planTwoOption.setSelected(false);
                billingOfferActivity.planThreeOption.setSelected(false);
                ((CardView) billingOfferActivity.planOneOption.findViewById(R.id.planCardOne)).setCardElevation(0.0f);
                ((CardView) billingOfferActivity.planTwoOption.findViewById(R.id.planCardTwo)).setCardElevation(7.0f);
                ((CardView) billingOfferActivity.planThreeOption.findViewById(R.id.planCardTree)).setCardElevation(7.0f);
                // Called only after selectedPlan and all three selection states are set.
                billingOfferActivity.updatePrice();
                return;
            default:
                MenuController menuController = (MenuController) target;
                // The menu is anchored to the clicked view and aligned to its bottom-left.
                PopupMenu popupMenu = new PopupMenu(view.getContext(), view, Gravity.BOTTOM | Gravity.LEFT);
                MenuController.MenuListener menuListener = menuController.listener;
                // The listener fills the menu before it is shown and is told afterwards through
                // onShown. With no listener, an empty menu is shown and nothing is notified.
                if (menuListener != null) {
                    menuListener.populate(popupMenu);
                }
                popupMenu.show();
                MenuController.MenuListener menuListener2 = menuController.listener;
                if (menuListener2 != null) {
                    menuListener2.onShown();
                    return;
                }
                return;
        }
    }
}
