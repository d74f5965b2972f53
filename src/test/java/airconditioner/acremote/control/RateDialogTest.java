/*
 * Opens the rating dialog over a freshly launched main screen with an empty database, then drives
 * its rating bar and submit button. Each check reads the views, the latest toast, the "rate_us"
 * preferences or the activity started. Every test gets its own MainActivity from the @Before.
 * rateDialog() must be called after that, because it needs the activity.
 */
package airconditioner.acremote.control;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static airconditioner.acremote.control.Screens.idle;
import static airconditioner.acremote.control.Screens.launch;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import airconditioner.acremote.control.ui.activites.MainActivity;
import app.rating.ActivityNavigator;
import per.wsj.library.AndRatingBar;

/** The rate dialog: each rating's emoji and texts; submit thanks or goes to the store. */
@RunWith(RobolectricTestRunner.class)
public class RateDialogTest {
    /**
     * The application instance, used to resolve expected strings and to read the preferences the
     * dialog writes.
     */
    private final Application app = App.instance;
    private MainActivity activity;

    @Before
    public void start() {
        activity = launch();
    }

    /**
     * Asserts the dialog is showing before returning it, so later checks never run against a
     * dialog that failed to appear.
     */
    private Dialog rateDialog() {
        ActivityNavigator.launch(activity, false);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        return dialog;
    }

    @Test
    public void ratingsShowTheirEmojiAndTexts() {
        Dialog dialog = rateDialog();
        AndRatingBar bar = dialog.findViewById(R.id.rate_bar);
        // Each row holds a rating, the emoji drawable expected, the title string and the subtitle
        // string. Ratings 1 to 3 get the improvement texts and 4 to 5 the store texts; 1 and 2
        // share the low emoji.
        int[][] cases = {
                {1, R.drawable.emoji_low, R.string.rating_thank_you, R.string.rating_thank_you_improved},
                {2, R.drawable.emoji_low, R.string.rating_thank_you, R.string.rating_thank_you_improved},
                {3, R.drawable.emoji_normal, R.string.rating_thank_you, R.string.rating_thank_you_improved},
                {4, R.drawable.emoji_good, R.string.rating_thank_you_store, R.string.rating_thank_you_store_subtitle},
                {5, R.drawable.emoji_great, R.string.rating_thank_you_store, R.string.rating_thank_you_store_subtitle}};
        for (int[] c : cases) {
            // The bar's rating change is handled at once, so the prompt/thanks swap can be checked
            // on the next lines without idling the looper.
            bar.setRating(c[0]);
            assertEquals(View.GONE, dialog.findViewById(R.id.rate_prompt).getVisibility());
            assertEquals(View.VISIBLE, dialog.findViewById(R.id.rate_thanks).getVisibility());
            ImageView emoji = dialog.findViewById(R.id.rate_emoji);
            // Compares which drawable resource the emoji was loaded from, not the image content.
            assertEquals(c[1], shadowOf(emoji.getDrawable()).getCreatedFromResId());
            assertEquals(app.getString(c[2]), ((TextView) dialog.findViewById(R.id.rate_title)).getText().toString());
            assertEquals(app.getString(c[3]), ((TextView) dialog.findViewById(R.id.rate_subtitle)).getText().toString());
        }
    }

    @Test
    public void submitThanksOrOpensTheStorePage() {
        Dialog dialog = rateDialog();
        ((AndRatingBar) dialog.findViewById(R.id.rate_bar)).setRating(3);
        // With rating 3, submit only thanks the user: a toast, a dismissed dialog and no rating
        // stored under RATE_US.
        dialog.findViewById(R.id.rate_submit).performClick();
        assertEquals(app.getString(R.string.rating_thanks_toast), ShadowToast.getTextOfLatestToast());
        assertFalse(dialog.isShowing());
        assertFalse(app.getSharedPreferences("rate_us", 0).contains("RATE_US"));

        // No store app: the market link has no handler, the web page opens instead.
        String web = "https://play.google.com/store/apps/details?id=" + app.getPackageName();
        // Only the web page URL gets a handler. The market link from the same submit then has
        // nothing to resolve to.
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(
                new Intent(Intent.ACTION_VIEW, Uri.parse(web)), new ResolveInfo());
        // With activity checking on, startActivity throws for an intent that nothing handles. The
        // dialog code must catch that and fall back to the web URL.
        shadowOf(app).checkActivities(true);
        // Drops earlier starts so that getNextStartedActivity below returns the one from this
        // submit.
        shadowOf(activity).clearNextStartedActivities();
        dialog = rateDialog();
        ((AndRatingBar) dialog.findViewById(R.id.rate_bar)).setRating(5);
        dialog.findViewById(R.id.rate_submit).performClick();
        // Runs work posted to the main looper by the submit before reading the results.
        idle();
        // A store-bound rating is saved as a float: 5 is read back as 5f.
        assertEquals(5f, app.getSharedPreferences("rate_us", 0).getFloat("RATE_US", 0f), 0f);
        assertEquals(web, shadowOf(activity).getNextStartedActivity().getDataString());
        assertFalse(dialog.isShowing());
    }
}
