package app.rating;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.Window;

import androidx.core.view.WindowCompat;

import airconditioner.acremote.control.R;

import per.wsj.library.AndRatingBar;

/**
 * Opens the rate dialog, and lays a screen out edge to edge.
 */
public final class ActivityNavigator {

    /**
     * Holds only static methods and is never instantiated.
     */
    private ActivityNavigator() {
    }

    /**
     * Shows the rate dialog: the rating picks the emoji and texts, submit sends the rating on to
     * the store review or thanks, back cancels it. A touch outside closes it only when asked.
     */
    public static void launch(Activity activity, boolean cancelOnTouchOutside) {
        View view = activity.getLayoutInflater().inflate(R.layout.dialog_rate, null, false);
        Dialog dialog = new Dialog(activity);
        // Must run before setContentView; the framework rejects a feature request after content is
        // set.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(view);
        dialog.setCanceledOnTouchOutside(cancelOnTouchOutside);
        AndRatingBar ratingBar = view.findViewById(R.id.rate_bar);
        ratingBar.setOnRatingChangeListener(new RatingFeedbackListener(view.findViewById(R.id.rate_prompt),
                view.findViewById(R.id.rate_thanks), view.findViewById(R.id.rate_emoji), activity,
                view.findViewById(R.id.rate_title), view.findViewById(R.id.rate_subtitle)));
        // For example, for package a.b the suffix is details?id=a.b, shared by the market and
        // https addresses.
        String details = "details?id=" + activity.getPackageName();
        view.findViewById(R.id.rate_submit).setOnClickListener(new RateUsClickListener(ratingBar, activity, dialog,
                "market://" + details, "https://play.google.com/store/apps/" + details));
        dialog.setOnCancelListener(new CancelDismissListener(activity));
        dialog.show();
    }

    /** Lets the activity's content draw behind the system bars, or fit inside them again. */
    public static void setEdgeToEdge(Activity activity, boolean enabled) {
        // The flag is inverted: enabled true passes false, so content draws under the system bars.
        WindowCompat.setDecorFitsSystemWindows(activity.getWindow(), !enabled);
    }
}
