package com.applovin.exoplayer2.a;

import android.app.Activity;
import android.app.Dialog;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.sdk.billinglibrary.BillingSdk;

/**
 * Completion listener over three objects. As a task listener they are the config task, the
 * config client and the billing ready callback; as a review-flow listener they are the activity,
 * the rate dialog and its dismiss callback.
 */
public final class b0_2 implements OnCompleteListener {
    public final Object c;
    public final Object d;
    public final Object e;

    public b0_2(Object first, Object second, Object third) {
        this.c = first;
        this.d = second;
        this.e = third;
    }

    // The config is fetched and activated, or failed: the billing start continues either way. The
    // review flow ended: the dialog closes, and the callback runs while the activity lives.
    @Override
    public final void onComplete(Task task) {
        if (!(this.c instanceof Activity)) {
            ((BillingSdk.ReadyCallback) this.e).onReady();
            return;
        }
        Activity activity = (Activity) this.c;
        Dialog dialog = (Dialog) this.d;
        Runnable dismissCallback = (Runnable) this.e;
        dialog.dismiss();
        if (dismissCallback != null && !activity.isDestroyed() && !activity.isFinishing()) {
            dismissCallback.run();
        }
    }
}
