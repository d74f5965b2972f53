/*
 * Completion handler for a Play in-app review request. On success it launches the review flow for
 * the activity and hands the activity, dialog and dismiss callback to FlowCompleteListener for
 * when that flow ends. On failure it opens the store page itself, closes the dialog and runs the
 * dismiss callback while the activity is alive.
 */
package app.rating;

import android.app.Activity;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;

import com.applovin.exoplayer2.callbacks.FlowCompleteListener;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.ReviewManager;

public final class ReviewFlowCallback implements OnCompleteListener<ReviewInfo> {

    public final ReviewManager reviewManager;
    public final Activity activity;
    public final Dialog dialog;
    public final Runnable dismissCallback;
    public final String storeUrl;
    public final String fallbackUrl;

    public ReviewFlowCallback(ReviewManager reviewManager, Activity activity, Dialog dialog, Runnable dismissCallback, String storeUrl, String fallbackUrl) {
        this.reviewManager = reviewManager;
        this.activity = activity;
        this.dialog = dialog;
        this.dismissCallback = dismissCallback;
        this.storeUrl = storeUrl;
        this.fallbackUrl = fallbackUrl;
    }

    @Override
    public final void onComplete(final Task<ReviewInfo> task) {
        final boolean successful = task.isSuccessful();
        if (successful) {
            // The successful task's result is the ReviewInfo the flow is launched with.
            final Task<Void> reviewTask = reviewManager.launchReviewFlow(activity, task.getResult());
            final FlowCompleteListener listener = new FlowCompleteListener(activity, dialog, dismissCallback);
            reviewTask.addOnCompleteListener(listener);
        } else {
            try {
                // This opens a VIEW intent for the store URL; if no installed app can handle it,
                // the ActivityNotFoundException handler opens the fallback URL instead.
                activity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(storeUrl)));
            }
            catch (ActivityNotFoundException ex) {
                activity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(fallbackUrl)));
            }
            // The dialog is dismissed only after the intent has been started, so it stays up until
            // the store page has been requested.
            dialog.dismiss();
            if (dismissCallback != null && !activity.isDestroyed() && !activity.isFinishing()) {
                dismissCallback.run();
            }
        }
    }
}
