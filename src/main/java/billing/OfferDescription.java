package billing;

import airconditioner.acremote.control.R;

import android.content.res.Resources;

import com.android.billingclient.api.ProductDetails;

import java.util.List;

/**
 * Texts of a subscription offer: the first pricing phase against the last (regular) one.
 */
public final class OfferDescription {
    public final Resources resources;
    public final ProductDetails.PricingPhase first;
    public final ProductDetails.PricingPhase regular;

    /**
     * The offer needs at least one phase; with only one, first and regular are the same phase and
     * the discount is 0%.
     */
    public OfferDescription(Resources resources, ProductDetails.SubscriptionOfferDetails offer) {
        this.resources = resources;
        List<ProductDetails.PricingPhase> phases = offer.getPricingPhases().getPricingPhaseList();
        first = phases.get(0);
        regular = phases.get(phases.size() - 1);
    }

    /** Percent saved in the first phase, e.g. "50%". */
    public String getDiscount() {
        // Integer division truncates: first 4,990,000 micros against regular 9,990,000 gives 100 −
        // 49 = 51, so "51%". A regular price of 0 throws ArithmeticException.
        long saved = 100 - first.getPriceAmountMicros() * 100 / regular.getPriceAmountMicros();
        return saved + "%";
    }

    public String getPrice() {
        return first.getFormattedPrice();
    }

    /** The first phase's ISO 8601 period as a word: day, week, month or year. */
    public String getPeriod() {
        String period = first.getBillingPeriod();
        if (period.endsWith("D")) return resources.getString(R.string.billing_period_day);
        if (period.endsWith("W")) return resources.getString(R.string.billing_period_week);
        if (period.endsWith("Y")) return resources.getString(R.string.billing_period_year);
        // Any period not ending in D, W or Y, such as "P1M", is shown as month.
        return resources.getString(R.string.billing_period_month);
    }
}
