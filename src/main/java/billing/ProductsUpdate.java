/*
 * Carries the result of one product query. If the query succeeded, it sorts each product by id
 * into the activity's two detail fields. It then rebuilds the trial and price labels from whatever
 * details the activity holds, including ones kept from an earlier run, and hides the loading icon.
 */
package billing;

import airconditioner.acremote.control.R;

import android.view.View;

import com.android.billingclient.api.ProductDetails;
import com.sdk.billinglibrary.BillingActivity;

import java.util.ArrayList;

/**
 * Puts the paywall's queried products in place on the UI thread: the first id is the trial plan
 * (monthlyDetails, plan two), the second the premium plan (yearlyDetails, plan one). Then the
 * spinner stops.
 */
public final class ProductsUpdate implements Runnable {
    public final BillingActivity activity;
    public final String firstId;
    public final String secondId;
    public final ArrayList list;
    public final boolean ok;

    public ProductsUpdate(BillingActivity activity, String firstId, String secondId, ArrayList list, boolean ok) {
        this.activity = activity;
        this.firstId = firstId;
        this.secondId = secondId;
        this.list = list;
        this.ok = ok;
    }

    @Override
    public final void run() {
        // A failed query leaves both detail fields as they were. Products whose id matches neither
        // id are skipped.
        if (ok) {
            for (Object item : list) {
                ProductDetails details = (ProductDetails) item;
                if (details.getProductId().equals(firstId)) {
                    activity.monthlyDetails = details;
                } else if (details.getProductId().equals(secondId)) {
                    activity.yearlyDetails = details;
                }
            }
        }
        if (activity.monthlyDetails != null) {
            // Only the first offer is used. The trial text shows the regular price, which is the
            // last pricing phase.
            OfferDescription trial = new OfferDescription(activity.getResources(), activity.monthlyDetails.getSubscriptionOfferDetails().get(0));
            activity.trialText.setText(activity.getString(R.string.billing_trial_text, trial.regular.getFormattedPrice()));
        }
        if (activity.yearlyDetails != null) {
            // The premium label uses the first phase's price and period, for example a yearly
            // first phase gives the year word.
            OfferDescription premium = new OfferDescription(activity.getResources(), activity.yearlyDetails.getSubscriptionOfferDetails().get(0));
            activity.priceLabel.setText(activity.getString(R.string.billing_price_text, premium.getPrice(), premium.getPeriod()));
        }
        // The loading icon stops and hides whether or not the query succeeded.
        activity.loadingIcon.clearAnimation();
        activity.loadingIcon.setVisibility(View.GONE);
    }
}
