/*
 * Packs several callbacks into one object holding an owner and two values. onResult posts a
 * product list update to the billing activity's UI thread. invoke routes player or ad events by
 * kind. then saves a newly obtained messaging token under a sender-specific key and, for the
 * default app, broadcasts it when it differs from the cached token. Only invoke reads kind.
 */
package com.applovin.exoplayer2.callbacks;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.util.Log;

import com.applovin.exoplayer2.a.a_2;
import com.applovin.exoplayer2.a.b_2;
import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.messaging.FirebaseMessaging;
import com.sdk.billinglibrary.BillingActivity;
import com.yandex.mobile.ads.impl.ab0;
import com.yandex.mobile.ads.impl.m70;
import com.yandex.mobile.ads.impl.mm;
import com.yandex.mobile.ads.impl.n8_2;
import com.yandex.mobile.ads.impl.q70;
import com.yandex.mobile.ads.impl.um;
import com.yandex.mobile.ads.impl.yu;

import java.util.ArrayList;

import billing.ProductsUpdate;
import core.AppHandle;
import messaging.AppMetadata;
import messaging.BroadcastHandler;

/**
 * kind picks the invoke branch. owner, first and second are cast again by each interface method,
 * so a caller must pass the types the method it relies on expects.
 */
public final class MultiCaseProductsCallback implements com.applovin.exoplayer2.l.p_2.a_2, listeners.ListenerGroup.Event, SuccessContinuation,
        purchases.ProductsCallback, m70.a_2 {
    // selects which callback body invoke runs
    public final int kind;
    /**
     * onResult reads this as a BillingActivity and then reads it as FirebaseMessaging; invoke
     * reads it as an event time.
     */
    public final Object owner;
    /**
     * A String for onResult, the sender id for then, or the first event argument for invoke.
     */
    public final Object first;
    /**
     * A String for onResult, the cached token entry for then, or the second event argument for
     * invoke.
     */
    public final Object second;

    public MultiCaseProductsCallback(Object owner, Object first, Object second, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void onResult(ArrayList list, boolean flag) {
        BillingActivity billingActivity = (BillingActivity) this.owner;
        String first = (String) this.first;
        String second = (String) this.second;
        int i = BillingActivity.ITEM_CODE_UNUSED;
        billingActivity.getClass();
        // The update runs on the UI thread, not on the thread that delivered the products.
        billingActivity.runOnUiThread(new ProductsUpdate(billingActivity, first, second, list, flag));
    }

    @Override
    public final void invoke(Object listener) {
        // Kinds 2 and 3 and any value above 4 or below 0 reach default, which needs q70 and ab0
        // values.
        switch (kind) {
            case 0:
                a_2.L((b_2.a_2) owner, (com.applovin.exoplayer2.h.j_2) first, (com.applovin.exoplayer2.h.m_2) second,
                        (b_2) listener);
                return;
            case 1:
                ((player.PlaybackListener) listener).getClass();
                return;
            case 4:
                um.H((n8_2.a_2) owner, (yu) first, (mm) second, (n8_2) listener);
                return;
            default:
                um.h((n8_2.a_2) owner, (q70) first, (ab0) second, (n8_2) listener);
                return;
        }
    }

    @Override
    public final Task then(Object result) {
        FirebaseMessaging firebaseMessaging = (FirebaseMessaging) this.owner;
        String senderId = (String) this.first;
        com.google.firebase.messaging.a_2.a_3 cachedToken = (com.google.firebase.messaging.a_2.a_3) this.second;
        String token = (String) result;
        Context context = firebaseMessaging.d;
        com.google.firebase.messaging.a_2 store;
        // The token store is created once per process under a class lock, so concurrent calls
        // share one instance.
        synchronized (FirebaseMessaging.class) {
            if (FirebaseMessaging.m == null) {
                FirebaseMessaging.m = new com.google.firebase.messaging.a_2(context);
            }
            store = FirebaseMessaging.m;
        }
        AppHandle app = firebaseMessaging.a;
        app.ensureActive();
        // The default app uses an empty prefix, so for sender id 123 the key is "|T|123|*"; any
        // other app puts its persistence key in front.
        String prefix = "[DEFAULT]".equals(app.name) ? "" : app.persistenceKey();
        AppMetadata appMetadata = firebaseMessaging.j;
        String appVersion;
        // appVersion is refreshed only while it is still null, under the metadata lock.
        synchronized (appMetadata) {
            if (appMetadata.appVersion == null) {
                appMetadata.refresh();
            }
            appVersion = appMetadata.appVersion;
        }
        synchronized (store) {
            String encoded = com.google.firebase.messaging.a_2.a_3.a(token, System.currentTimeMillis(), appVersion);
            // A null encoding skips the write and leaves any earlier stored token in place; commit
            // writes synchronously.
            if (encoded != null) {
                SharedPreferences.Editor edit = store.a.edit();
                edit.putString(prefix + "|T|" + senderId + "|*", encoded);
                edit.commit();
            }
        }
        // The broadcast happens only when there was no cached token or its value differs, and only
        // for the default app.
        if (cachedToken == null || !token.equals(cachedToken.a)) {
            AppHandle defaultApp = firebaseMessaging.a;
            defaultApp.ensureActive();
            if ("[DEFAULT]".equals(defaultApp.name)) {
                if (Log.isLoggable("FirebaseMessaging", 3)) {
                    defaultApp.ensureActive();
                    Log.d("FirebaseMessaging", "Invoking onNewToken for app: " + defaultApp.name);
                }
                Intent intent = new Intent("com.google.firebase.messaging.NEW_TOKEN");
                intent.putExtra("token", token);
                new BroadcastHandler(firebaseMessaging.d).process(intent);
            }
        }
        // The token comes back as an already completed task whether or not it changed.
        return Tasks.forResult(token);
    }
}
