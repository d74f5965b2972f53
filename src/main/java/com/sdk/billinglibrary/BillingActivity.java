/*
 * Full-screen subscription screen that stays open only when BillingHelper.instance exists and
 * SubscriptionManager reports the not-subscribed state; otherwise it closes at once. onCreate
 * builds the UI: a spinning loading icon, a feature list read from theme-referenced typed arrays,
 * a visible close button, themed continue-button colors and click listeners on the continue and
 * plan views. It then registers with BillingSdk. purchaseListener shows a toast and closes the
 * screen on success, finish or error. Pressing back shows a final-offer BillingDialog when
 * monthlyDetails is non-null, and otherwise closes.
 */
package com.sdk.billinglibrary;

import airconditioner.acremote.control.R;

import android.content.Intent;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.content.res.AppCompatResources;

import com.android.billingclient.api.ProductDetails;

import billing.BillingHelper;
import billing.BillingPreferences;
import billing.OfferDescription;

import purchase.PurchaseListener;

public class BillingActivity extends AppCompatActivity {

    public final static int ITEM_CODE_UNUSED = 0;

    public BillingHelper billingHelper;
    public LinearLayout featuresList;
    public ImageView loadingIcon;
    public RotateAnimation spinAnimation;
    public ImageView closeButton;
    public RelativeLayout continueLayout;
    public LinearLayout planOneLayout;
    public LinearLayout planTwoLayout;
    /**
     * Not assigned in this class's code; while it is null, back closes the screen, and
     * showBillingDialog reads its first subscription offer.
     */
    public ProductDetails monthlyDetails;
    public ProductDetails yearlyDetails;
    public TextView titleText;
    public TextView subtitleText;
    public TextView periodText;
    public TextView oldPriceText;
    public TextView discountText;
    public TextView noteText;
    public TextView priceLabel;
    public TextView trialText;
    public boolean shouldShowOffer = true;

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

    @Override
    public void finish() {
        super.finish();
        // Called after super.finish so that closing uses the two bottom animations instead of the
        // default transition.
        overridePendingTransition(R.anim.activity_show_bottom, R.anim.activity_hide_bottom);
    }

    /**
     * If the theme sets billing_show_dialog to a zero value, the activity just closes; an unset
     * attribute allows the dialog. The dialog button starts the app's launch activity in a new
     * task and closes this one. A NullPointerException while building the offer text, such as from
     * a null offer list, closes the activity without showing the dialog.
     */
    public void showBillingDialog()
    {
        var typedValue = new TypedValue();
        if (getTheme().resolveAttribute(R.attr.billing_show_dialog, typedValue, true)) {
            if (typedValue.data == 0)
            {
                finish();
                return;
            }
        }

        var billingDialog = new BillingDialog(this);
        billingDialog.findViewById(R.id.billing_dialog_button).setOnClickListener(v -> {
            var launchIntent = getPackageManager().getLaunchIntentForPackage(getPackageName());
            launchIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(launchIntent);
            finish();
        });

        try {
            // Only the first subscription offer of the monthly product supplies the discount,
            // price and period placed in the title.
            var offerDetails = new OfferDescription(getResources(), monthlyDetails.getSubscriptionOfferDetails().get(0));

            ((TextView)billingDialog.findViewById(R.id.billing_dialog_title)).setText(getString(R.string.discount_message, offerDetails.getDiscount(), offerDetails.getPrice(), offerDetails.getPeriod()));

            billingDialog.show();
        } catch (NullPointerException e)
        {
            finish();
        }
    }


    @Override
    public void onBackPressed() {
        if (monthlyDetails == null)
        {
            finish();
            return;
        }

        showBillingDialog();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        billingHelper = BillingHelper.instance;
        // The check runs before setContentView, so subscribed and not-supported users never see
        // the layout.
        if (billingHelper == null || SubscriptionManager.getSubscriptionState() != SubscriptionManager.SUBSCRIPTION_STATE_NOT_SUBSCRIBED)
        {
            finish();
            return;
        }

        setContentView(R.layout.activity_billing_interstitial);

        var window = this.getWindow();
        var decorView = window.getDecorView();
        // Lets the layout extend behind the status bar, which is made transparent just below.
        int uiOptions = View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
        decorView.setSystemUiVisibility(uiOptions);
        window.setStatusBarColor(Color.TRANSPARENT);

        featuresList = findViewById(R.id.features_list);

        loadingIcon = findViewById(R.id.loading);
        // Five full turns every 4 seconds around the icon's center, eased at both ends and
        // repeated forever; the animation is also kept in spinAnimation.
        RotateAnimation spinAnim = new RotateAnimation(0, 360 * 5, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        spinAnim.setDuration(4000);
        spinAnim.setInterpolator(new AccelerateDecelerateInterpolator());
        spinAnim.setRepeatCount(Animation.INFINITE);
        spinAnim.setFillAfter(true);
        spinAnim.setFillBefore(true);
        loadingIcon.startAnimation(spinAnim);
        spinAnimation = spinAnim;


        closeButton = findViewById(R.id.close);
        continueLayout = findViewById(R.id.continue_layout);
        planOneLayout = findViewById(R.id.plan_one_layout);
        planTwoLayout = findViewById(R.id.plan_two_layout);

        titleText = findViewById(R.id.title_text);
        subtitleText = findViewById(R.id.subtitle_text);
        periodText = findViewById(R.id.period_text);
        oldPriceText = findViewById(R.id.old_price_text);
        discountText = findViewById(R.id.discount_text);
        noteText = findViewById(R.id.note_text);
        priceLabel = findViewById(R.id.price_label);
        trialText = findViewById(R.id.trial_text);

        // billing_features names a typed array whose entries are themselves typed arrays of title
        // string, icon drawable and free flag. A resource id of 0 means the theme defines no list,
        // so the section stays empty.
        var resArr = obtainStyledAttributes(new int[]{R.attr.billing_features});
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
                    // The free flag chooses between the check and uncheck icons and defaults to
                    // false when absent.
                    boolean isFreeAccessible = item.getBoolean(2, false);

                    View featureItem = getLayoutInflater().inflate(R.layout.item_feature_billing, featuresList, false);
                    ((TextView)featureItem.findViewById(R.id.title)).setText(title);
                    ((ImageView)featureItem.findViewById(R.id.image)).setImageDrawable(drawable);
                    ((ImageView)featureItem.findViewById(R.id.check)).setImageDrawable(AppCompatResources.getDrawable(this, isFreeAccessible ? R.drawable.check : R.drawable.uncheck));

                    featuresList.addView(featureItem);
                    // Each row's typed array is recycled once its row is added, and the outer
                    // array after the loop.
                    item.recycle();
                }
                arr.recycle();
            }
        }

        // Only the visible close button closes the screen; the hidden close view is disabled and
        // removed from the layout.
        var closeOnClickListener = (View.OnClickListener)(v) -> {
            finish();
        };
        var hiddenCloseView = findViewById(R.id.close_hidden);
        closeButton.setEnabled(true);
        closeButton.setVisibility(View.VISIBLE);
        closeButton.setOnClickListener(closeOnClickListener);
        hiddenCloseView.setEnabled(false);
        hiddenCloseView.setVisibility(View.GONE);

        TypedValue typedValue = new TypedValue();
        // When the theme supplies a color, it is applied to all three texts and the arrow inside
        // the continue button so they match.
        if (getTheme().resolveAttribute(R.attr.billing_button_text_color, typedValue, true)) {
            int textColor = typedValue.data;

            TextView continueText = findViewById(R.id.continue_text);
            continueText.setTextColor(textColor);
            ((TextView)findViewById(R.id.continue_title_text)).setTextColor(textColor);
            ((TextView)findViewById(R.id.continue_period_text)).setTextColor(textColor);
            ((ImageView)findViewById(R.id.arrow)).setColorFilter(textColor);
        }

        continueLayout.setOnClickListener(new app.listeners.NavigationClickListener(this, 6));

        planOneLayout.setOnClickListener(new app.listeners.ModeClickListener(this, 4));

        planTwoLayout.setOnClickListener(new app.listeners.StepClickListener(this, 2));

        // Plan two is the initial selection.
        planTwoLayout.setSelected(true);
        planOneLayout.setSelected(false);

        BillingSdk.register(this, new tasks.ActivityTask(this, 9));

        // Writes first_time as true to the billing preferences each time this screen is created
        // past the subscription check.
        var prefs = BillingPreferences.preferences;
        var edit = prefs.edit();
        edit.putBoolean("first_time", true);
        edit.apply();
    }
}
