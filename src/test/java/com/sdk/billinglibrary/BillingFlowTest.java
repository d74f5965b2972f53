/*
 * Tests the billing library's start-up, stored subscription state, paywall, final offer,
 * special-offer screen and onboarding hand-off. State lives in static fields and the "billing"
 * preferences, so setUp first resets them: it points the library at the test preferences, nulls
 * the singletons and refills the config values and product list. Only then does it run
 * BillingSdk.init and drain the main looper. Each test therefore starts connected, with an empty
 * purchase record. Purchases are completed with BillingClient.testPurchaseResult after the
 * continue button is clicked, and the screens are checked through their texts, selection,
 * visibility and finishing state.
 */
package com.sdk.billinglibrary;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import airconditioner.acremote.control.R;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.widget.ViewPager2;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.ProductDetails;
import com.applovin.exoplayer2.callbacks.MultiCaseReadyCallback;
import com.sdk.onboardlibrary.OnBoardActivity;
import com.sdk.onboardlibrary.OnBoardManager;

import airconditioner.acremote.control.ui.activites.MainActivity;

import billing.BillingHelper;
import callbacks.BillingCallback;
import callbacks.OnboardCallback;
import billing.BillingPreferences;
import purchases.SetupListener;
import remoteconfig.ConfigClient;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Start-up, subscription state, paywall, final offer and onboarding with the Play Billing and
 * Remote Config stand-ins.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class BillingFlowTest {
    private Application app;
    private SharedPreferences prefs;
    /**
     * Set to true by the setup listener passed to BillingSdk.init;
     * startUpConnectsAndStoresNoPurchase reads it.
     */
    private boolean setupDone;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        prefs = app.getSharedPreferences("billing", 0);
        // Points the library's static preferences at the same file the assertions read.
        BillingPreferences.preferences = prefs;
        // Nulling both instances makes init build new ones instead of reusing those of an earlier
        // test.
        BillingHelper.instance = null;
        ConfigClient.instance = null;
        // The config keys map to the product ids "trial" and "premium", which match the products
        // added below.
        ConfigClient.testValues.put("sub_trial", "trial");
        ConfigClient.testValues.put("sub_premium", "premium");
        BillingClient.testProducts.clear();
        // Prices are in micros: 4_990_000 is $4.99. The trial product has a free weekly phase
        // followed by a $4.99 weekly phase.
        BillingClient.testProducts.add(new ProductDetails("trial", "trial-offer",
                new ProductDetails.PricingPhase(0, "USD", "Free", "P1W"),
                new ProductDetails.PricingPhase(4_990_000, "USD", "$4.99", "P1W")));
        // The premium product has a single yearly phase of $29.99.
        BillingClient.testProducts.add(new ProductDetails("premium", "premium-offer",
                new ProductDetails.PricingPhase(29_990_000, "USD", "$29.99", "P1Y")));
        // As App.onCreate does.
        app.getTheme().applyStyle(R.style.AppTheme_Overlay, false);
        BillingSdk.init(app, new MultiCaseReadyCallback((SetupListener) () -> setupDone = true, app, 7));
        // Runs the connection and query callbacks that init posts, so the helper is ready when
        // each test starts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void startUpConnectsAndStoresNoPurchase() {
        assertTrue(setupDone);
        assertTrue(BillingHelper.instance.ready);
        // An empty string, rather than an absent key, records that purchases were checked and none
        // was found.
        assertEquals("", prefs.getString("subscribed", null));
    }

    @Test
    public void subscriptionStateRules() throws Exception {
        // An empty record gives state 2 and needs a purchase. "NOT_SUPPORTED" gives 3 and still
        // needs one. A product id gives 1 and needs none.
        assertEquals(2, SubscriptionManager.getSubscriptionState());
        assertEquals(true, SubscriptionManager.needsPurchase());
        prefs.edit().putString("subscribed", "NOT_SUPPORTED").commit();
        assertEquals(3, SubscriptionManager.getSubscriptionState());
        assertEquals(true, SubscriptionManager.needsPurchase());
        prefs.edit().putString("subscribed", "premium").commit();
        assertEquals(1, SubscriptionManager.getSubscriptionState());
        assertEquals(false, SubscriptionManager.needsPurchase());
        prefs.edit().remove("subscribed").commit();
        // forceSubscribed gives state 1 even with no record; try/finally resets the static flag so
        // later tests are unaffected.
        SubscriptionManager.forceSubscribed = true;
        try {
            assertEquals(1, SubscriptionManager.getSubscriptionState());
        } finally {
            SubscriptionManager.forceSubscribed = false;
        }
    }

    @Test
    public void paywallSelectsPlansAndClosesOnPurchase() throws Exception {
        Activity paywall = openPaywall();
        // The paywall lists three features.
        assertEquals(3, ((android.view.ViewGroup) paywall.findViewById(R.id.features_list)).getChildCount());
        TextView price = paywall.findViewById(R.id.price_label);
        TextView trial = paywall.findViewById(R.id.trial_text);
        // The price label uses the premium product's $29.99 yearly price; the trial text ends with
        // the trial product's $4.99 recurring price.
        assertEquals("$29.99 a year", price.getText().toString());
        assertEquals("3 days free, then $4.99", trial.getText().toString());

        // Selecting plan one shows the price label and hides the trial text; INVISIBLE keeps the
        // text's space in the layout.
        paywall.findViewById(R.id.plan_one_layout).performClick();
        assertTrue(paywall.findViewById(R.id.plan_one_layout).isSelected());
        assertEquals(View.VISIBLE, price.getVisibility());
        assertEquals(View.INVISIBLE, trial.getVisibility());

        paywall.findViewById(R.id.continue_layout).performClick();
        // Continue only starts the purchase; the paywall stays open until a result arrives.
        assertFalse(paywall.isFinishing());
        // An OK result for "premium" stores the id, shows the finish toast and closes the paywall.
        BillingClient.testPurchaseResult(BillingClient.BillingResponseCode.OK, "premium");
        assertEquals("premium", prefs.getString("subscribed", null));
        assertEquals(app.getString(R.string.purchase_finish_report), ShadowToast.getTextOfLatestToast());
        assertTrue(paywall.isFinishing());
    }

    @Test
    public void backShowsFinalOfferWhoseBackClosesThePaywall() throws Exception {
        Activity paywall = openPaywall();
        // Back opens the final-offer dialog instead of closing the paywall.
        paywall.onBackPressed();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("100% off: Free for the first week",
                ((TextView) dialog.findViewById(R.id.billing_dialog_title)).getText().toString());

        // The dialog's back button dismisses the dialog and finishes the paywall.
        dialog.findViewById(R.id.billing_dialog_back).performClick();
        assertFalse(dialog.isShowing());
        assertTrue(paywall.isFinishing());
    }

    @Test
    public void onboardingPagesThroughThenOffersThePaywall() throws Exception {
        // The host is built but not set up; it only serves as the activity whose started intents
        // are read later.
        Activity host = Robolectric.buildActivity(MainActivity.class).get();
        // The listener is static and must be set before OnBoardActivity is created.
        OnBoardManager.listener = new OnboardCallback(host, 0);
        Activity board = Robolectric.buildActivity(OnBoardActivity.class).setup().get();
        ViewPager2 pager = board.findViewById(R.id.onboard_pager);
        View next = board.findViewById(R.id.onboard_next);

        // Two clicks move the pager from page 0 to 2; the shown flag stays false until the last
        // page's next click.
        next.performClick();
        next.performClick();
        assertEquals(2, pager.getCurrentItem());
        assertFalse(app.getSharedPreferences("onboard", 0).getBoolean("shown", false));

        // The third click stores the shown flag, starts the paywall from the host and finishes the
        // onboarding activity.
        next.performClick();
        assertTrue(app.getSharedPreferences("onboard", 0).getBoolean("shown", false));
        assertEquals(BillingActivity.class.getName(), shadowOf(host).getNextStartedActivity().getComponent().getClassName());
        assertTrue(board.isFinishing());
    }

    @Test
    public void offerScreenSelectsPlansCountsDownAndBuys() {
        // The weekly-access product is $0.99 then $4.99 a week. The trial product runs three
        // phases: free for 3 days, then $1.99, then $5.99 a week.
        BillingClient.testProducts.add(new ProductDetails("weeklyacessspecialoffer", "weekly-offer",
                new ProductDetails.PricingPhase(990_000, "USD", "$0.99", "P1W"),
                new ProductDetails.PricingPhase(4_990_000, "USD", "$4.99", "P1W")));
        BillingClient.testProducts.add(new ProductDetails("weeklytrialspecialoffer", "trial-offer",
                new ProductDetails.PricingPhase(0, "USD", "Free", "P3D"),
                new ProductDetails.PricingPhase(1_990_000, "USD", "$1.99", "P1W"),
                new ProductDetails.PricingPhase(5_990_000, "USD", "$5.99", "P1W")));
        BillingOfferActivity offer = Robolectric.buildActivity(BillingOfferActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        TextView action = offer.findViewById(R.id.action_text);
        // The default selection's text uses the trial product's two paid phases, $1.99 then $5.99,
        // and leaves out the free phase.
        assertEquals("Try it for 1.99$, then 5.99$ a week", action.getText().toString());

        // Plan one switches the text to the weekly-access product's $0.99 then $4.99.
        offer.findViewById(R.id.plan_one_option).performClick();
        assertEquals("Start for 0.99$, then 4.99$ a week", action.getText().toString());
        String countdown = ((TextView) offer.findViewById(R.id.countdown_text)).getText().toString();
        // Two seconds of looper time must change the countdown text.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2));
        assertFalse(countdown.equals(((TextView) offer.findViewById(R.id.countdown_text)).getText().toString()));

        offer.findViewById(R.id.continue_layout).performClick();
        // An OK result for the weekly-access id stores it as the subscription and finishes the
        // offer screen.
        BillingClient.testPurchaseResult(BillingClient.BillingResponseCode.OK, "weeklyacessspecialoffer");
        assertEquals("weeklyacessspecialoffer", prefs.getString("subscribed", null));
        assertTrue(offer.isFinishing());
    }

    /** An unpaid user's paywall launch, then the paywall it starts. */
    private Activity openPaywall() throws Exception {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // setUp stored no purchase, so launchBilling starts BillingActivity. The paywall is built
        // from that same intent and receives its extras.
        SubscriptionManager.launchBilling(host, new BillingCallback(0));
        Intent started = shadowOf(host).getNextStartedActivity();
        assertEquals(BillingActivity.class.getName(), started.getComponent().getClassName());
        return Robolectric.buildActivity(BillingActivity.class, started).setup().get();
    }
}
