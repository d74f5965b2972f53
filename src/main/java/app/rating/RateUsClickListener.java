/*
 * Click handler for a rating dialog that reads the rating bar and branches on it. Ratings above
 * three are saved to the rate_us preferences and lead to a Play in-app review request, whose
 * result ReviewFlowCallback handles with the same activity, dialog, callback and URLs. Lower
 * ratings get a thanks toast, close the dialog and run the optional dismiss callback if the
 * activity is still alive.
 */
package app.rating;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.Toast;

import airconditioner.acremote.control.R;

import com.google.android.gms.tasks.Task;
import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.ReviewManager;
import com.google.android.play.core.review.ReviewManagerFactory;

import per.wsj.library.AndRatingBar;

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
        final float stars = ratingBar.getRating();
        // The test is on a float, so 3.5 takes the review path while exactly 3.0 takes the toast
        // path.
        if (stars > 3) {
            final float rating = ratingBar.getRating();
            // apply() writes in the background, so the value is not on disk when this returns.
            final SharedPreferences.Editor editor = activity.getSharedPreferences("rate_us", Context.MODE_PRIVATE).edit();
            editor.putFloat("RATE_US", rating);
            editor.apply();
            final Context applicationContext = activity.getApplicationContext();
            // The review manager is built from the application context, falling back to the
            // activity when getApplicationContext returns null.
            final Context context = applicationContext == null ? activity : applicationContext;
            final ReviewManager manager = ReviewManagerFactory.create(context);

            // Request the review flow; without the official Play Store the task fails, so
            // ReviewFlowCallback takes its failure path and opens the store URL.
            final Task<ReviewInfo> task = manager.requestReviewFlow();
            final ReviewFlowCallback review = new ReviewFlowCallback(manager, activity, dialog, dismissCallback, storeUrl, fallbackUrl);
            task.addOnCompleteListener(review);
        } else {
            Toast.makeText(activity, R.string.rating_thanks_toast, Toast.LENGTH_SHORT).show();
            // Here the dialog closes at once; on the review path, closing is left to
            // ReviewFlowCallback and the listeners after it.
            dialog.dismiss();
            if (dismissCallback != null && !activity.isDestroyed() && !activity.isFinishing()) {
                dismissCallback.run();
            }
        }
    }
}
