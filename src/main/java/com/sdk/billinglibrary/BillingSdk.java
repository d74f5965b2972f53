package com.sdk.billinglibrary;

import android.app.Activity;
import android.content.Context;

import com.applovin.exoplayer2.callbacks.MultiCaseConfigListener;

import billing.BillingHelper;
import remoteconfig.ConfigClient;

/**
 * Entry of the billing library: product ids come from Remote Config (keys sub_trial, sub_premium,
 * sub_offer_weekly, sub_offer_trial, sub_offer_lifetime; an unset key reads as "").
 */
public final class BillingSdk {

    public interface ReadyCallback {
        void onReady();
    }

    /**
     * Set by init. getProductId throws until then.
     */
    public static ConfigClient config;

    /**
     * Fetches and activates the config, then calls back whether or not the fetch succeeded.
     */
    public static void init(Context context, ReadyCallback callback) {
        config = ConfigClient.getInstance(context);
        // kind 3 does not matter here, because onComplete never reads kind.
        config.ensureInitialized().addOnCompleteListener(new MultiCaseConfigListener(config, callback, 3));
    }

    public static String getProductId(String key) {
        return config.getString(key);
    }

    /**
     * Calls back at once when the billing connection is ready, else once it is.
     */
    public static void register(Activity activity, ReadyCallback callback) {
        // BillingHelper.instance must already exist, or this throws. activity is not read.
        BillingHelper helper = BillingHelper.instance;
        if (helper.ready) {
            callback.onReady();
        } else {
            helper.pending.add(callback);
        }
    }
}
