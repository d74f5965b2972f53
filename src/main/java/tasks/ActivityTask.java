/*
 * Once billing reports ready, builds a two-item list of the trial and premium product ids and
 * starts one product query on the activity's billing helper. A MultiCaseProductsCallback that is
 * given both ids receives the result.
 */
package tasks;

import com.applovin.exoplayer2.callbacks.MultiCaseProductsCallback;
import com.sdk.billinglibrary.BillingActivity;
import com.sdk.billinglibrary.BillingSdk;

import java.util.ArrayList;

/**
 * Runs once billing is ready for the paywall: queries its trial and premium products (kind 9).
 */
public final class ActivityTask implements BillingSdk.ReadyCallback {
    public final Object target;
    public final int kind;

    public ActivityTask(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void onReady() {
        // target must be a BillingActivity, or this cast throws ClassCastException.
        BillingActivity activity = (BillingActivity) target;
        String trial = BillingSdk.getProductId("sub_trial");
        String premium = BillingSdk.getProductId("sub_premium");
        ArrayList<String> list = new ArrayList<>();
        list.add(trial);
        list.add(premium);
        activity.billingHelper.queryProducts(list, new MultiCaseProductsCallback(activity, trial, premium, 3));
    }
}
