package app.rating;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.RatingBar;
import android.widget.Toast;

import com.google.android.play.core.assetpacks.j_2;

import e3.p_2;

import i3.g_2;
import i3.m_2;
import i3.q;

import per.wsj.library.AndRatingBar;

/**
 * Ratings above 3 are saved and start the in-app review flow; lower ones only show a toast and
 * close the dialog.
 */
public final class RateUsClickListener implements View.OnClickListener {

    public final AndRatingBar ratingBar;
    public final Activity activity;
    public final Dialog dialog;
    public final Runnable dismissCallback;
    public final String storeUrl;
    public final String fallbackUrl;

    public RateUsClickListener(AndRatingBar ratingBar, Activity activity, Dialog dialog, String storeUrl, String fallbackUrl) {
        this.ratingBar = ratingBar;
        this.activity = activity;
        this.dialog = dialog;
        this.dismissCallback = null;
        this.storeUrl = storeUrl;
        this.fallbackUrl = fallbackUrl;
    }

    @Override
    public final void onClick(final View view) {
        final Dialog dialog = this.dialog;
        final Runnable callback = this.dismissCallback;
        final String storeUrl = this.storeUrl;
        final String fallbackUrl = this.fallbackUrl;
        final RatingBar ratingBar = this.ratingBar;
        final float n = ratingBar.getRating();
        final Activity activity = this.activity;
        // Strictly greater: 3.0 takes the toast path, 3.5 takes the review path.
        if (n > 3) {
            final float rating = ratingBar.getRating();
            // Mode 0 is MODE_PRIVATE. apply() writes in the background, so the value is not on
            // disk when this returns.
            final SharedPreferences.Editor editor = activity.getSharedPreferences("rate_us", 0).edit();
            editor.putFloat("RATE_US", rating);
            editor.apply();
            final Context applicationContext = activity.getApplicationContext();
            // Falls back to the activity itself when no application context is available.
            final Context context = applicationContext == null ? activity : applicationContext;
            final com.google.android.play.core.review.c_2 manager = new com.google.android.play.core.review.c_2(new com.google.android.play.core.review.e(context));

            // Request the review flow; without the official Play Store the task fails right away
            final com.google.android.play.core.review.e reviewService = manager.a;
            final e3.e logger = com.google.android.play.core.review.e.c;
            logger.d("requestInAppReview (%s)", new Object[]{reviewService.b});
            final p_2 connection = reviewService.a;
            q task;
            // With no connection the task is completed at once with an error, so
            // ReviewFlowCallback takes its failure path and opens the store URL.
            if (connection == null) {
                logger.b("Play Store app is either not installed or not the official version");
                final com.google.android.play.core.review.a_2 error = new com.google.android.play.core.review.a_2();
                task = new q<>();
                // Completion is set under the task's lock. A second completion throws, so this
                // task must be completed only here.
                synchronized (task.a) {
                    if (task.c) {
                        throw new IllegalStateException("Task is already complete");
                    }
                    task.c = true;
                    task.e = error;
                }
                task.b.b(task);
            } else {
                final m_2 completionSource = new m_2();
                connection.b(new j_2(reviewService, completionSource, completionSource, 1), completionSource);
                task = completionSource.a;
            }

            final ReviewFlowCallback review = new ReviewFlowCallback(manager, activity, dialog, callback, storeUrl, fallbackUrl);
            final i3.p_2 executor = i3.e.a;
            task.b.a(new g_2(executor, review));
            task.c();
        } else {
            // Duration 0 is Toast.LENGTH_SHORT.
            Toast.makeText(activity, R.string.rating_thanks_toast, 0).show();
            dialog.dismiss();
            // The callback runs only while the activity is still alive, so it never touches a
            // finishing or destroyed screen.
            if (callback != null && !activity.isDestroyed() && !activity.isFinishing()) {
                callback.run();
            }
        }
    }
}
