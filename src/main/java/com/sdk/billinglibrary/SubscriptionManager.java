/*
 * Derives the subscription state from the billing preferences' "subscribed" string, which
 * forceSubscribed overrides, and opens BillingActivity to purchase. A missing or empty value means
 * not subscribed, "NOT_SUPPORTED" means not supported, and any other value means subscribed;
 * needsPurchase is true for either of the first two. launchBilling stores the listener in the
 * static callback before starting the activity. BillingActivity closes itself unless the state is
 * not subscribed, so a not-supported user who is sent there sees it close at once.
 */
package com.sdk.billinglibrary;

import airconditioner.acremote.control.ui.activites.MainActivity;

import android.content.Intent;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import billing.BillingPreferences;

import subscription.SubscriptionListener;

public final class SubscriptionManager {

    public interface SubscriptionCallback {
    }

    public static final int SUBSCRIPTION_STATE_SUBSCRIBED = 1;

    public static final int SUBSCRIPTION_STATE_NOT_SUBSCRIBED = 2;

    public static final int SUBSCRIPTION_STATE_NOT_SUPPORTED = 3;

    public static boolean forceSubscribed = false;

    /**
     * Overwritten by each launchBilling call, including with null.
     */
    public static SubscriptionListener callback = null;

    public static int getSubscriptionState() {
        if (forceSubscribed) return SUBSCRIPTION_STATE_SUBSCRIBED;

        var prefs = BillingPreferences.preferences;
        var state = prefs.getString("subscribed", null);
        if (state == null || state.isEmpty()) {
            return SUBSCRIPTION_STATE_NOT_SUBSCRIBED;
        }

        if (state.equals("NOT_SUPPORTED")) {
            return SUBSCRIPTION_STATE_NOT_SUPPORTED;
        }
        return SUBSCRIPTION_STATE_SUBSCRIBED;
    }

    public static boolean needsPurchase() {
        var state = getSubscriptionState();
        return state == SUBSCRIPTION_STATE_NOT_SUBSCRIBED || state == SUBSCRIPTION_STATE_NOT_SUPPORTED;
    }

    public static void launchBilling(@Nullable FragmentActivity activity, SubscriptionListener stateListener) {
        callback = stateListener;
        if (activity == null) {
            if (stateListener != null) {
                int billingState = MainActivity.DEFAULT_VALUE;
            }
        } else {
            activity.startActivity(new Intent(activity, BillingActivity.class));
        }
    }

}
