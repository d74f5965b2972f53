package com.applovin.exoplayer2.callbacks;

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
public final class FlowCompleteListener implements OnCompleteListener {
    /**
     * As a task listener, first is whatever Task the caller passed. Any value that is not an
     * Activity takes the billing path.
     */
    public final Object first;
    public final Object second;
    public final Object third;

    public FlowCompleteListener(Object first, Object second, Object third) {
        this.first = first;
        this.second = second;
        this.third = third;
    }

    // The config is fetched and activated, or failed: the billing start continues either way. The
    // review flow ended: the dialog closes, and the callback runs while the activity lives.
    @Override
    public final void onComplete(Task task) {
        // On the billing path, third must be a ReadyCallback, or the cast throws. The task result
        // is never read.
        if (!(this.first instanceof Activity)) {
            ((BillingSdk.ReadyCallback) this.third).onReady();
            return;
        }
        Activity activity = (Activity) this.first;
        Dialog dialog = (Dialog) this.second;
        Runnable dismissCallback = (Runnable) this.third;
        // The dialog is dismissed even when the callback is then skipped.
        dialog.dismiss();
        // dismissCallback may be null.
        if (dismissCallback != null && !activity.isDestroyed() && !activity.isFinishing()) {
            dismissCallback.run();
        }
    }
}
