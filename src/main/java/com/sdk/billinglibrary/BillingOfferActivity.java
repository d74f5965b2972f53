/*
 * Discounted-offer subscription screen with three plan options, a theme-defined feature list and a
 * 15-minute countdown. Like the main billing screen, it stays open only when
 * BillingHelper.instance exists and the user is in the not-subscribed state. selectedPlan starts
 * at 1, which updatePrice treats as yearly, and plan two's view starts selected. The countdown
 * runs on a main-looper Handler whose callbacks onDestroy removes. purchaseListener shows a toast
 * and closes the screen on success, finish or error.
 */
package com.sdk.billinglibrary;

import airconditioner.acremote.control.R;

import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.android.billingclient.api.ProductDetails;

import java.util.Currency;
import java.util.concurrent.TimeUnit;

import billing.BillingHelper;

import purchase.PurchaseListener;

public class BillingOfferActivity extends AppCompatActivity {

    public final static int ITEM_CODE_UNUSED = 0;

    public BillingHelper billingHelper;
    public ImageView loadingIcon;
    public RotateAnimation spinAnimation;
    public TextView priceText;
    public TextView oldPriceText;
    public TextView discountText;
    public TextView badgeText;
    public TextView periodText;
    public TextView noteText;
    public TextView actionText;
    public View planOneOption;
    public View planTwoOption;
    public View planThreeOption;
    public TextView countdownText;
    public ProductDetails monthlyDetails;
    public ProductDetails yearlyDetails;
    public ProductDetails lifetimeDetails;
    public final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * The first tick shows 00:15:00. After the tick that shows 00:00:01 the counter reaches 0 and
     * no further tick is posted, so 00:00:00 is never displayed.
     */
    public int countdownSeconds = 900;
    public int selectedPlan = 1;
    /**
     * Divides the micros by one million into a double and appends the currency symbol with any
     * dots removed. For example, 4990000 micros in a locale where USD's symbol is $ gives "4.99$",
     * while 5000000 micros gives "5.0$".
     */
    public static String formatPrice(ProductDetails.PricingPhase priceAmount)
    {
        var amount = priceAmount.getPriceAmountMicros() / 1E06;
        var currencySymbol = Currency.getInstance(priceAmount.getPriceCurrencyCode()).getSymbol();
        return amount + currencySymbol.replace(".", "");
    }

    /**
     * Fills actionText from the first offer of the selected product: monthly (0) and lifetime (2)
     * use pricing phases 0 and 1, yearly (1) uses phases 1 and 2, so the yearly offer needs at
     * least three phases. A null product or a selectedPlan outside 0 to 2 leaves the text
     * unchanged.
     */
    public void updatePrice()
    {
        switch (selectedPlan)
        {
            case 2:
                if (lifetimeDetails != null) {
                    actionText.setText(getString(R.string.offer_action_lifetime, formatPrice(lifetimeDetails.getSubscriptionOfferDetails().get(0).getPricingPhases().getPricingPhaseList().get(0)), formatPrice(lifetimeDetails.getSubscriptionOfferDetails().get(0).getPricingPhases().getPricingPhaseList().get(1))));
                }
                break;
            case 1:
                if (yearlyDetails != null) {
                    actionText.setText(getString(R.string.offer_action_yearly, formatPrice(yearlyDetails.getSubscriptionOfferDetails().get(0).getPricingPhases().getPricingPhaseList().get(1)), formatPrice(yearlyDetails.getSubscriptionOfferDetails().get(0).getPricingPhases().getPricingPhaseList().get(2))));
                }
                break;
            case 0:
                if (monthlyDetails != null) {
                    actionText.setText(getString(R.string.offer_action_monthly, formatPrice(monthlyDetails.getSubscriptionOfferDetails().get(0).getPricingPhases().getPricingPhaseList().get(0)), formatPrice(monthlyDetails.getSubscriptionOfferDetails().get(0).getPricingPhases().getPricingPhaseList().get(1))));
                }
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        billingHelper = BillingHelper.instance;
        // Closes before inflating the layout when billing is not ready or the user is not in the
        // not-subscribed state.
        if (billingHelper == null || SubscriptionManager.getSubscriptionState() != SubscriptionManager.SUBSCRIPTION_STATE_NOT_SUBSCRIBED)
        {
            finish();
            return;
        }
        setContentView(R.layout.activity_billing_offer);

        loadingIcon = findViewById(R.id.loading);
        RotateAnimation spinAnim = new RotateAnimation(0, 360 * 5, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        spinAnim.setDuration(4000);
        spinAnim.setInterpolator(new AccelerateDecelerateInterpolator());
        spinAnim.setRepeatCount(Animation.INFINITE);
        spinAnim.setFillAfter(true);
        spinAnim.setFillBefore(true);
        loadingIcon.startAnimation(spinAnim);
        spinAnimation = spinAnim;

        priceText = findViewById(R.id.price_text);
        oldPriceText = findViewById(R.id.offer_old_price_text);
        discountText = findViewById(R.id.offer_discount_text);
        badgeText = findViewById(R.id.badge_text);
        periodText = findViewById(R.id.offer_period_text);
        noteText = findViewById(R.id.offer_note_text);
        ViewGroup featuresList = findViewById(R.id.offer_features_list);

        // billing_offer_features names a typed array of typed arrays, each read as title string
        // and icon drawable, with no free flag. A resource id of 0 leaves the list empty.
        var resArr = obtainStyledAttributes(new int[]{R.attr.billing_offer_features});
        int itemsResId = resArr.getResourceId(0, 0);
        resArr.recycle();
        if (itemsResId != 0)
        {
            var arr = getResources().obtainTypedArray(itemsResId);
            if (arr != null)
            {
                for (int i = 0; i < arr.length(); ++i)
                {
                    int resId = arr.getResourceId(i, 0);
                    TypedArray item = getResources().obtainTypedArray(resId);
                    String title = getString(item.getResourceId(0, 0));
                    Drawable drawable = item.getDrawable(1);

                    View featureItem = getLayoutInflater().inflate(R.layout.item_feature_in_billing_offer, featuresList, false);
                    ((TextView)featureItem.findViewById(R.id.title)).setText(title);
                    ((ImageView)featureItem.findViewById(R.id.offer_image)).setImageDrawable(drawable);

                    featuresList.addView(featureItem);
                    // Each row's typed array is recycled after use, and the outer one after the
                    // loop.
                    item.recycle();
                }
                arr.recycle();
            }
        }

        //region Setup Plans
        actionText = findViewById(R.id.action_text);

        planOneOption = findViewById(R.id.plan_one_option);
        planTwoOption = findViewById(R.id.plan_two_option);
        planThreeOption = findViewById(R.id.plan_three_option);

        planOneOption.setOnClickListener(new app.ui.listeners.MultiClickListener(this, 4));
        planTwoOption.setOnClickListener(new app.listeners.MultiClickListener(this, 7));
        planThreeOption.setOnClickListener(new app.listeners.ActionClickListener(this, 7));

        planTwoOption.setSelected(true);
        planOneOption.setSelected(false);
        planThreeOption.setSelected(false);
        //endregion

        countdownText = findViewById(R.id.countdown_text);
        // The first update comes after one second, so until then the text keeps whatever the
        // layout sets.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                long hours = TimeUnit.SECONDS.toHours(countdownSeconds) % 24;
                long minutes = TimeUnit.SECONDS.toMinutes(countdownSeconds) % 60;
                long seconds = TimeUnit.SECONDS.toSeconds(countdownSeconds) % 60;
                String timeString = String.format("%02d:%02d:%02d", hours, minutes, seconds);
                countdownText.setText(timeString);

                if (--countdownSeconds > 0)
                {
                    handler.postDelayed(this, 1000);
                }
            }
        }, 1000);

        BillingSdk.register(this, new app.listeners.MultiCallbackAdapter(this, 0));

        findViewById(R.id.close).setOnClickListener(new app.listeners.StepClickListener(this, 3));

        findViewById(R.id.continue_layout).setOnClickListener(new app.listeners.SearchClickListener(this, 3));
    }

    @Override
    public void onDestroy() {
        // Removing every callback stops the countdown from posting further updates after the
        // activity is destroyed.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    /**
     * Success and finish show the same message; a canceled purchase leaves the screen open.
     */
    public final PurchaseListener purchaseListener = new PurchaseListener() {
        @Override
        public void onPurchaseSuccess() {
            Toast.makeText(getApplicationContext(), R.string.purchase_finish_report, Toast.LENGTH_LONG).show();
            finish();
        }


        @Override
        public void onPurchaseFinished() {
            Toast.makeText(getApplicationContext(), R.string.purchase_finish_report, Toast.LENGTH_LONG).show();
            finish();
        }

        @Override
        public void onPurchaseError() {
            Toast.makeText(getApplicationContext(), R.string.purchase_error_report, Toast.LENGTH_LONG).show();
            finish();
        }

        @Override
        public void onPurchaseCanceled() {
        }
    };
}
