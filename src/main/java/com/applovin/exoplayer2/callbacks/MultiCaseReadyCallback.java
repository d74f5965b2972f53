/*
 * Combines six callbacks over one owner and value pair. onIterationFinished looks up the event
 * time for each flag of a listener iteration. onReady either starts the billing helper or marks
 * billing unsupported. execute asks the uploader's store whether a context has pending events.
 * invoke dispatches player events by kind. onActivityCreated hands the debugger detail activity to
 * d_2.b. Only invoke reads kind.
 */
package com.applovin.exoplayer2.callbacks;

import android.app.Activity;
import android.app.Application;
import android.util.SparseArray;

import com.applovin.exoplayer2.a.a_2;
import com.applovin.exoplayer2.a.b_2;
import com.applovin.exoplayer2.an;
import com.applovin.mediation.MaxDebuggerAdUnitDetailActivity;
import com.sdk.billinglibrary.BillingSdk;

import billing.BillingHelper;
import billing.BillingPreferences;
import listeners.EventFlags;
import player.PlaybackAnalytics;
import player.PlaybackListener;
import transport.EventContext;

/**
 * kind picks the invoke branch. Each interface method casts owner and value differently, so a
 * caller passes the types that its method expects.
 */
public final class MultiCaseReadyCallback implements com.applovin.exoplayer2.l.p_2.a_2, com.applovin.impl.sdk.utils.b_2.a_2,
        sync.EventDispatcher.Work, listeners.ListenerGroup.IterationCallback, listeners.ListenerGroup.Event,
        BillingSdk.ReadyCallback {
    // selects which callback body invoke runs
    public final int kind;
    public final Object owner;
    public final Object value;

    public MultiCaseReadyCallback(Object owner, Object value, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.value = value;
    }

    @Override
    public final void onIterationFinished(Object listener, EventFlags flags) {
        PlaybackAnalytics analytics = (PlaybackAnalytics) this.owner;
        PlaybackListener playbackListener = (PlaybackListener) listener;
        SparseArray<PlaybackListener.EventTime> eventTimes = analytics.eventTimes;
        // Sized to the flag count, so no resizing is needed while appending.
        SparseArray selected = new SparseArray<>(flags.size());
        for (int i = 0; i < flags.size(); i++) {
            int flag = flags.get(i);
            PlaybackListener.EventTime eventTime = eventTimes.get(flag);
            // Each flag must have an event time; getClass throws NullPointerException when the
            // SparseArray has no entry for it.
            eventTime.getClass();
            selected.append(flag, eventTime);
        }
        playbackListener.getClass();
    }

    @Override
    public final void onReady() {
        purchases.SetupListener setupListener = (purchases.SetupListener) this.owner;
        Application application = (Application) this.value;
        String trial = BillingSdk.getProductId("sub_trial");
        String premium = BillingSdk.getProductId("sub_premium");
        // Both product ids must be supported; if either is NOT_SUPPORTED the else branch runs.
        if (!trial.equals("NOT_SUPPORTED") && !premium.equals("NOT_SUPPORTED")) {
            relays.SetupRelay relay = new relays.SetupRelay(setupListener, 10);
            // The shared helper is created and started only when none exists yet.
            if (BillingHelper.instance == null) {
                (BillingHelper.instance = new BillingHelper(application, relay)).start();
            }
        } else {
            // NOT_SUPPORTED is written only when no subscribed value is stored, so an earlier
            // value is kept.
            if (BillingPreferences.preferences.getString("subscribed", null) == null) {
                BillingPreferences.setSubscribed("NOT_SUPPORTED");
            }
            // setupListener may be null; when present it is completed at once because no billing
            // setup runs.
            if (setupListener != null) {
                setupListener.onComplete();
            }
        }
    }

    @Override
    public final Object execute() {
        scheduling.WorkUploader uploader = (scheduling.WorkUploader) this.owner;
        EventContext context = (EventContext) this.value;
        // The store's answer for this context is returned directly as the work result.
        return uploader.eventStore.hasPendingEvents(context);
    }

    @Override
    public final void invoke(Object listener) {
        // Kinds 0 to 2 forward owner and value to a_2; any other kind only calls getClass, which
        // throws NullPointerException for a null listener.
        switch (kind) {
            case 0:
                a_2.K((b_2.a_2) owner, (Exception) value, (b_2) listener);
                return;
            case 1:
                a_2.d0((b_2.a_2) owner, (com.applovin.exoplayer2.g.a_2) value, (b_2) listener);
                return;
            case 2:
                a_2.u((b_2.a_2) owner, (an.a_2) value, (b_2) listener);
                return;
            default:
                ((PlaybackListener) listener).getClass();
                return;
        }
    }

    @Override
    public final void onActivityCreated(Activity activity) {
        // owner must be an a_2 and value an o_2, and the created activity must be a
        // MaxDebuggerAdUnitDetailActivity, or the casts throw.
        com.applovin.impl.mediation.debugger.ui.a.d_2.b((com.applovin.impl.mediation.debugger.b.a.a_2) this.owner,
                (com.applovin.impl.sdk.o_2) this.value, (MaxDebuggerAdUnitDetailActivity) activity);
    }
}
