/*
 * Click listener whose constructor takes an untyped target and a kind. onClick casts the target to
 * the type that kind expects, so a mismatched pair throws ClassCastException. Kind 0 plays
 * feedback and cycles the control screen's mode, 1 closes a popup, 2 launches through
 * ActivityNavigator from the main screen, and 3 forwards the click to s0_2.a. Any other kind
 * selects the first plan on the billing screen.
 */
package app.listeners;

import airconditioner.acremote.control.App;
import airconditioner.acremote.control.ui.activites.MainActivity;
import airconditioner.acremote.control.ui.control.ControlFragment;
import airconditioner.acremote.control.ui.main.MainFragment;

import android.view.View;
import android.widget.PopupWindow;

import app.rating.ActivityNavigator;

import com.my.target.s0_2;
import com.sdk.billinglibrary.BillingActivity;

import di.IrRemoteUtils;

public final class ModeClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;
    public ModeClickListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (kind) {

            case 0:
                ControlFragment controlFragment = (ControlFragment) target;
                IrRemoteUtils.playFeedback(App.instance);
                String value = controlFragment.viewModel.mode.getValue();
                // Throws NullPointerException if mode holds null.
                if (!value.equals("DRY_HEAT")) {
                    // COOLING becomes DRY_HEAT, DRY_HEAT becomes FAN, and any other value, FAN
                    // included, becomes COOLING. Setting the value notifies the mode LiveData's
                    // active observers.
                    if (!value.equals("COOLING")) {
                        controlFragment.viewModel.mode.setValue("COOLING");
                        return;
                    } else {
                        controlFragment.viewModel.mode.setValue("DRY_HEAT");
                        return;
                    }
                }
                controlFragment.viewModel.mode.setValue("FAN");
                return;
            case 1:
                PopupWindow popupWindow = (PopupWindow) target;
                popupWindow.dismiss();
                return;
            case 2:
                MainFragment mainFragment = (MainFragment) target;
                MainActivity mainActivity = (MainActivity) mainFragment.requireActivity();
                ActivityNavigator.launch(mainActivity, false);
                return;
            case 3:
                s0_2.a((s0_2) target, view);
                return;
            // Selects plan one and clears shouldShowOffer. Trial text becomes INVISIBLE, so it
            // keeps its space and the layout does not shift when plan two shows it again.
            default:
                BillingActivity billingActivity = (BillingActivity) target;
                billingActivity.planOneLayout.setSelected(true);
                billingActivity.planTwoLayout.setSelected(false);
                billingActivity.shouldShowOffer = false;
                billingActivity.trialText.setVisibility(View.INVISIBLE);
                // This is the mirror of StepClickListener kind 2, which sets the opposite
                // selection, flag and visibilities.
                billingActivity.priceLabel.setVisibility(View.VISIBLE);
        }
    }
}
