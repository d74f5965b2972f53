/*
 * Click listener shared across unrelated screens. The constructor stores an untyped target and a
 * kind, and onClick casts the target to the type that kind expects, so a mismatched pair throws
 * ClassCastException. The kinds cycle the fan speed, launch from settings and page forward on the
 * test-remote pager. Others forward the click to l_2, d_2, h7_2 and r3_2, choose the second
 * billing offer plan, or step through and finish onboarding.
 */
package app.listeners;

import airconditioner.acremote.control.App;
import airconditioner.acremote.control.ui.activites.MainActivity;
import airconditioner.acremote.control.ui.control.ControlFragment;
import airconditioner.acremote.control.ui.settings.SettingsFragment;
import airconditioner.acremote.control.ui.test.TestRemoteFragment;

import android.content.Context;
import android.view.View;

import androidx.cardview.widget.CardView;
import androidx.viewpager2.widget.ViewPager2;

import app.rating.ActivityNavigator;

import callbacks.BillingCallback;
import callbacks.OnboardCallback;

import com.google.android.material.textfield.l_2;
import com.my.target.d_2;
import com.my.target.h7_2;
import com.my.target.r3_2;
import com.sdk.billinglibrary.BillingOfferActivity;
import com.sdk.billinglibrary.SubscriptionManager;
import com.sdk.onboardlibrary.OnBoardActivity;
import com.sdk.onboardlibrary.OnBoardManager;

import di.IrRemoteUtils;

import ui.binding.PagerToolbarBinding;

public final class MultiClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public MultiClickListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view)
    {
        switch (kind)
        {
            case 0:
                ControlFragment controlFragment = (ControlFragment) target;
                IrRemoteUtils.playFeedback(App.instance);
                // 1 becomes 2, 2 becomes 3, and any other value, 3 included, becomes 1. Setting
                // the value notifies fanSpeed's active observers, and a null fanSpeed throws
                // NullPointerException on unboxing.
                int fanSpeed = controlFragment.viewModel.fanSpeed.getValue().intValue();
                if (fanSpeed != 1)
                {
                    if (fanSpeed != 2)
                    {
                        controlFragment.viewModel.fanSpeed.setValue(1);
                        return;
                    } else
                    {
                        controlFragment.viewModel.fanSpeed.setValue(3);
                        return;
                    }
                } else
                {
                    controlFragment.viewModel.fanSpeed.setValue(2);
                    return;
                }

            case 1:
                SettingsFragment settingsFragment = (SettingsFragment) target;
                MainActivity mainActivity = (MainActivity) settingsFragment.requireActivity();
                ActivityNavigator.launch(mainActivity, false);
                return;

            case 2:
                TestRemoteFragment testRemoteFragment = (TestRemoteFragment) target;
                // The pager advances only while its index is below 2, so it never moves past index
                // 2 and a click there does nothing.
                if (((PagerToolbarBinding) testRemoteFragment.binding).pager.getCurrentItem() < 2)
                {
                    ViewPager2 viewPager2 = ((PagerToolbarBinding) testRemoteFragment.binding).pager;
                    viewPager2.setCurrentItem(viewPager2.getCurrentItem() + 1);
                    return;
                }
                return;

            case 3:
                ((l_2) target).u();
                return;

            case 4:
                d_2.a((d_2) target, view);
                return;

            case 5:
                h7_2.c((h7_2) target, view);
                return;

            case 6:
                r3_2.a((r3_2) target, view);
                return;

            case 7:
                BillingOfferActivity billingOfferActivity = (BillingOfferActivity) target;
                // selectedPlan 1 goes with the second option being selected. That card drops to
                // elevation 0 while the other two sit at 7, and updatePrice is called only after
                // all of these fields are set.
                billingOfferActivity.selectedPlan = 1;
                billingOfferActivity.planOneOption.setSelected(false);
                billingOfferActivity.planTwoOption.setSelected(true);
                billingOfferActivity.planThreeOption.setSelected(false);
                ((CardView) billingOfferActivity.planOneOption.findViewById(2131362027)).setCardElevation(7.0f);
                ((CardView) billingOfferActivity.planTwoOption.findViewById(2131362025)).setCardElevation(0.0f);
                ((CardView) billingOfferActivity.planThreeOption.findViewById(2131362023)).setCardElevation(7.0f);
                billingOfferActivity.updatePrice();
                return;

            default:
                OnBoardActivity onBoardActivity = (OnBoardActivity) target;
                int currentItem = onBoardActivity.pager.getCurrentItem();
                // On the last page onboarding is finished; with 3 pages that is index 2. On any
                // earlier page the pager moves forward by one.
                if (currentItem == onBoardActivity.adapter.getItemCount() - 1)
                {
                    // The "shown" flag in the "onboard" preferences is saved with apply, which
                    // writes asynchronously, before the activity finishes.
                    onBoardActivity.getSharedPreferences("onboard", Context.MODE_PRIVATE).edit().putBoolean("shown", true).apply();
                    OnBoardManager.Listener listener = OnBoardManager.listener;
                    // With no listener registered the flag is still saved and the activity still
                    // finishes, but billing is never offered.
                    if (listener != null)
                    {
                        // Assumes the registered listener is an OnboardCallback whose
                        // host is a MainActivity; any other type throws ClassCastException.
                        MainActivity hostActivity = (MainActivity) ((OnboardCallback) listener).host;
                        int mainSentinel = MainActivity.DEFAULT_VALUE;
                        hostActivity.getClass();
                        int shouldLaunch = 0;
                        // Billing launches only when the subscription state equals 2. Any other
                        // state just ends onboarding.
                        if (SubscriptionManager.getSubscriptionState() == 2)
                        {
                            shouldLaunch = 1;
                        }
                        if (shouldLaunch != 0)
                        {
                            SubscriptionManager.launchBilling(hostActivity, new BillingCallback(0));
                        }
                    }
                    // finish runs whether or not billing was launched.
                    onBoardActivity.finish();
                } else
                {
                    onBoardActivity.pager.setCurrentItem(currentItem + 1);
                }
        }
    }
}
