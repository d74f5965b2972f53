/*
 * Bundles six callback shapes into one object whose owner and value each method casts to its own
 * types. One method passes an s8_2 ad and its source to MyTargetView with stored params. apply
 * checks whether a stored event context has any events. invoke forwards player analytics events by
 * kind. onComplete starts a remote-config fetch chain once a task completes. then forwards an
 * intent to a service when a task result is 402 on Android O or later. Only invoke reads kind, so
 * a given instance serves only the method its constructor arguments were built for.
 */
package com.applovin.exoplayer2.callbacks;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import androidx.constraintlayout.core.state.f_2;

import com.applovin.exoplayer2.a.a_2;
import com.applovin.exoplayer2.a.b_2;
import com.applovin.exoplayer2.ac_2;
import com.applovin.exoplayer2.c.e;
import com.google.android.gms.common.util.PlatformVersion;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.my.target.ads.MyTargetView;
import com.my.target.l_2;
import com.my.target.s8_2;
import com.my.target.y4_2;
import com.sdk.billinglibrary.BillingSdk;

import encoding.Encoding;
import executors.ImmediateExecutor;
import fetching.FetchContinuation;
import messaging.BroadcastHandler;
import remoteconfig.ConfigClient;
import steps.BoundSuccessStep;
import steps.SuccessStep;
import storage.EventStore;
import transport.EventContext;

/**
 * kind picks the invoke branch. owner and value mean different things for each implemented
 * interface, and each method casts them to the types it needs.
 */
public final class MultiCaseConfigListener implements com.applovin.exoplayer2.l.p_2.a_2, EventStore.DatabaseFunction,
        listeners.ListenerGroup.Event, Continuation, l_2.b_2, OnCompleteListener {
    // selects which callback body invoke runs
    public final int kind;
    /**
     * Cast by each method to a different type: MyTargetView, EventStore, b_2.a_2, ConfigClient or
     * Context.
     */
    public final Object owner;
    /**
     * A y4_2.a_2, EventContext, invoke argument, BillingSdk.ReadyCallback or Intent, depending on
     * which method runs.
     */
    public final Object value;

    public MultiCaseConfigListener(Object owner, Object value, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.value = value;
    }

    @Override
    public final void a(com.my.target.o_2 ad, String source) {
        MyTargetView myTargetView = (MyTargetView) this.owner;
        y4_2.a_2 params = (y4_2.a_2) this.value;
        // ad must be an s8_2, or this cast throws ClassCastException.
        s8_2 banner = (s8_2) ad;
        int j = MyTargetView.j;
        myTargetView.b(banner, params, source);
    }

    // Tells whether any stored event belongs to the given context.
    @Override
    public final Object apply(Object arg) {
        EventStore store = (EventStore) this.owner;
        EventContext context = (EventContext) this.value;
        SQLiteDatabase database = (SQLiteDatabase) arg;
        Encoding encoding = EventStore.ENCODING;
        store.getClass();
        // A null id means the context was never stored, so the query is skipped and false is
        // returned.
        Long contextId = EventStore.findContextId(database, context);
        Boolean hasEvents;
        if (contextId == null) {
            hasEvents = Boolean.FALSE;
        } else {
            Cursor cursor = store.getDatabase()
                    .rawQuery("SELECT 1 FROM events WHERE context_id = ? LIMIT 1", new String[]{contextId.toString()});
            try {
                hasEvents = cursor.moveToNext();
            } finally {
                cursor.close();
            }
        }
        return hasEvents;
    }

    @Override
    public final void invoke(Object listener) {
        // Kind 3 and any value above 6 or below 0 reach default; kinds 4 to 6 and default only
        // call getClass, which throws NullPointerException for a null listener.
        switch (kind) {
            case 0:
                a_2.o((b_2.a_2) owner, (Exception) value, (b_2) listener);
                return;
            case 1:
                a_2.V((b_2.a_2) owner, (ac_2) value, (b_2) listener);
                return;
            case 2:
                a_2.R((b_2.a_2) owner, (e) value, (b_2) listener);
                return;
            case 4:
                ((player.PlaybackListener) listener).getClass();
                return;
            case 5:
                ((player.PlaybackListener) listener).getClass();
                return;
            case 6:
                ((player.PlaybackListener) listener).getClass();
                return;
            default:
                ((player.PlaybackListener) listener).getClass();
                return;
        }
    }

    @Override
    public final void onComplete(Task task) {
        // The completed task is not read here; it is only handed to FlowCompleteListener at the
        // end of the chain.
        ConfigClient client = (ConfigClient) this.owner;
        BillingSdk.ReadyCallback callback = (BillingSdk.ReadyCallback) this.value;
        com.google.firebase.remoteconfig.internal.a_2 fetchHandler = client.fetchHandler;
        com.google.firebase.remoteconfig.internal.b_2 metadata = fetchHandler.h;
        metadata.getClass();
        long defaultInterval = com.google.firebase.remoteconfig.internal.a_2.j;
        // The stored minimum fetch interval is used when present; otherwise the default j applies.
        long interval = metadata.a.getLong("minimum_fetch_interval_in_seconds", defaultInterval);
        Task fetched = fetchHandler.f.b();
        FetchContinuation continuation = new FetchContinuation(fetchHandler, interval);
        // FetchContinuation runs on executor c with that interval, then SuccessStep 14 runs on the
        // immediate executor, on whichever thread finishes the previous step.
        Task chained = fetched.continueWithTask(fetchHandler.c, continuation)
                .onSuccessTask(ImmediateExecutor.INSTANCE, new SuccessStep(14));
        BoundSuccessStep step = new BoundSuccessStep(client, 8);
        // BoundSuccessStep runs on the client's executor, and FlowCompleteListener gets the
        // original task, client and callback once the chain ends, whether it succeeded or failed.
        chained.onSuccessTask(client.executor, step).addOnCompleteListener(new FlowCompleteListener(task, client, callback));
    }

    @Override
    public final Object then(Task task) {
        Context context = (Context) this.owner;
        Intent intent = (Intent) this.value;
        Object lock = BroadcastHandler.lock;
        // && short-circuits, so getResult is read only on Android O or later; only a result equal
        // to 402 sends the intent to the service, and any other result returns the original task
        // unchanged.
        return PlatformVersion.isAtLeastO() && ((Integer) task.getResult()).intValue() == 402
                ? BroadcastHandler.sendToService(context, intent).continueWith(Runnable::run, new f_2(21)) : task;
    }
}
