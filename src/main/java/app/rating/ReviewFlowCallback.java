package app.rating;

import android.app.Activity;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;

import com.applovin.exoplayer2.a.b0_2;
import com.google.android.play.core.review.ReviewInfo;

import i3.a_2;
import i3.g_2;
import i3.p_2;
import i3.q;

/**
 * Handles the result of the review request: on success it launches the review flow, otherwise it
 * opens the store page.
 */
public final class ReviewFlowCallback implements a_2 {

    public final com.google.android.play.core.review.c_2 reviewManager;
    public final Activity activity;
    public final Dialog dialog;
    public final Runnable dismissCallback;
    public final String storeUrl;
    public final String fallbackUrl;

    public ReviewFlowCallback(com.google.android.play.core.review.c_2 reviewManager, Activity activity, Dialog dialog, Runnable dismissCallback, String storeUrl, String fallbackUrl) {
        this.reviewManager = reviewManager;
        this.activity = activity;
        this.dialog = dialog;
        this.dismissCallback = dismissCallback;
        this.storeUrl = storeUrl;
        this.fallbackUrl = fallbackUrl;
    }

    @Override
    public final void a(final q task) {
        final String storeUrl = this.storeUrl;
        final boolean b = task.b();
        final Activity activity = this.activity;
        final Dialog dialog = this.dialog;
        final Runnable dismissCallback = this.dismissCallback;
        if (b) {
            // The successful task's result is cast to ReviewInfo; it must come from the review
            // request task.
            final q reviewTask = reviewManager.a(activity, (ReviewInfo) task.a());
            // On this path the dialog is not dismissed here; it and the callback are handed to the
            // listener.
            final b0_2 listener = new b0_2(activity, dialog, dismissCallback);
            final p_2 executor = i3.e.a;
            reviewTask.b.a(new g_2(executor, listener));
            reviewTask.c();
        } else {
            try {
                // Tries the store URL first. When no app can handle it, the fallback URL is opened
                // instead.
                activity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(storeUrl)));
            }
            catch (ActivityNotFoundException ex) {
                activity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(fallbackUrl)));
            }
            // The dialog is dismissed after either URL is launched.
            dialog.dismiss();
            if (dismissCallback != null && !activity.isDestroyed() && !activity.isFinishing()) {
                dismissCallback.run();
            }
        }
    }
}
