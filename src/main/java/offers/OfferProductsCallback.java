/*
 * Takes the result of a product query and puts each matching ProductDetails into one of the
 * activity's three plan fields by comparing product ids. It then refreshes the shown price and
 * hides the spinner. All of this work is posted to the UI thread because it touches the activity's
 * views.
 */
package offers;

import com.android.billingclient.api.ProductDetails;
import com.sdk.billinglibrary.BillingOfferActivity;

import android.view.View;

import java.util.ArrayList;

import purchases.ProductsCallback;

/**
 * Fills the offer screen's three plans from the queried products on the UI thread, then shows the
 * selected plan's price and stops the spinner.
 */
public final class OfferProductsCallback implements ProductsCallback {
    /**
     * The activity receives the plan details and owns the price view and the loading icon.
     */
    public final BillingOfferActivity activity;
    public final String weekly;
    public final String trial;
    public final String lifetime;

    public OfferProductsCallback(BillingOfferActivity activity, String weekly, String trial, String lifetime) {
        this.activity = activity;
        this.weekly = weekly;
        this.trial = trial;
        this.lifetime = lifetime;
    }

    @Override
    public final void onResult(ArrayList list, boolean success) {
        // success is not consulted, so an empty or failed result still reaches updatePrice and
        // still stops the spinner.
        activity.runOnUiThread(() -> {
            for (Object item : list) {
                ProductDetails details = (ProductDetails) item;
                String id = details.getProductId();
                // The weekly id fills monthlyDetails and the trial id fills yearlyDetails. A
                // product whose id matches none of the three is skipped, and if two ids are equal,
                // the first matching branch wins.
                if (id.equals(weekly)) {
                    activity.monthlyDetails = details;
                } else if (id.equals(trial)) {
                    activity.yearlyDetails = details;
                } else if (id.equals(lifetime)) {
                    activity.lifetimeDetails = details;
                }
            }
            // This runs after the whole loop, so the price reflects every plan found.
            activity.updatePrice();
            activity.loadingIcon.clearAnimation();
            activity.loadingIcon.setVisibility(View.GONE);
        });
    }
}
