/*
 * Click listener whose kind picks the target's type. Kind 0 raises the control screen's
 * temperature, 1 closes a popup, 2 selects the second plan on the billing screen, and any other
 * kind closes the billing offer screen.
 */
package app.listeners;

import airconditioner.acremote.control.App;
import airconditioner.acremote.control.ui.control.ControlFragment;

import android.view.View;
import android.widget.PopupWindow;

import androidx.lifecycle.MutableLiveData;

import com.sdk.billinglibrary.BillingActivity;
import com.sdk.billinglibrary.BillingOfferActivity;

import di.IrRemoteUtils;

public final class StepClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public StepClickListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (kind)
        {
            case 0:
                ControlFragment controlFragment = (ControlFragment) target;
                IrRemoteUtils.playFeedback(App.instance);
                // The temperature rises only while it is below 30, so 29 becomes 30, and a click
                // at 30 only plays feedback.
                if (controlFragment.viewModel.temperature.getValue().intValue() < 30)
                {
                    MutableLiveData<Integer> temperature = controlFragment.viewModel.temperature;
                    temperature.setValue(temperature.getValue().intValue() + 1);
                    return;
                }
                return;

            case 1:
                PopupWindow popupWindow = (PopupWindow) target;
                popupWindow.dismiss();
                return;

            case 2:
                BillingActivity billingActivity = (BillingActivity) target;
                billingActivity.planTwoLayout.setSelected(true);
                billingActivity.planOneLayout.setSelected(false);
                // This is the opposite of ModeClickListener's default branch. Plan two is
                // selected, shouldShowOffer is true, the trial text shows, and the price label is
                // hidden but keeps its space.
                billingActivity.shouldShowOffer = true;
                billingActivity.trialText.setVisibility(View.VISIBLE);
                billingActivity.priceLabel.setVisibility(View.INVISIBLE);
                return;

            default:
                BillingOfferActivity billingOfferActivity = (BillingOfferActivity) target;
                billingOfferActivity.finish();
        }
    }
}
