/*
 * Rating-bar callback that swaps a rating prompt for a thank-you panel and fills the panel's icon,
 * title and subtitle according to the star count. One and two stars share a low emoji, and three
 * stars gets a normal one, but all three get the same thank-you and improvement texts. Four and
 * five stars share the store texts and differ only in their emoji.
 */
package app.rating;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;

import airconditioner.acremote.control.R;

import per.wsj.library.AndRatingBar;

public final class RatingFeedbackListener implements AndRatingBar.a_2 {
    public final TextView promptView;
    public final View thanksView;
    public final ImageView iconView;
    public final Activity activity;
    public final TextView titleView;
    public final TextView subtitleView;

    public RatingFeedbackListener(final TextView promptView, final View thanksView, final ImageView iconView, final Activity activity, final TextView titleView, final TextView subtitleView) {
        this.promptView = promptView;
        this.thanksView = thanksView;
        this.iconView = iconView;
        this.activity = activity;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
    }

    @Override
    public final void a(final float rating) {
        // The panels switch before the star check, so even a rating that matches no branch, such
        // as 0, shows the thank-you panel with its previous icon and texts.
        promptView.setVisibility(View.GONE);
        thanksView.setVisibility(View.VISIBLE);
        // Math.round rounds halves up, so 2.5 becomes 3 and 4.5 becomes 5, while anything below
        // 0.5 becomes 0.
        final int stars = Math.round(rating);
        if (stars == 1 || stars == 2) {
            iconView.setImageDrawable(AppCompatResources.getDrawable(activity, R.drawable.emoji_low));
            titleView.setText(R.string.rating_thank_you);
            subtitleView.setText(R.string.rating_thank_you_improved);
        } else if (stars == 3) {
            iconView.setImageDrawable(AppCompatResources.getDrawable(activity, R.drawable.emoji_normal));
            titleView.setText(R.string.rating_thank_you);
            subtitleView.setText(R.string.rating_thank_you_improved);
        } else if (stars == 4) {
            iconView.setImageDrawable(AppCompatResources.getDrawable(activity, R.drawable.emoji_good));
            titleView.setText(R.string.rating_thank_you_store);
            subtitleView.setText(R.string.rating_thank_you_store_subtitle);
        } else if (stars == 5) {
            iconView.setImageDrawable(AppCompatResources.getDrawable(activity, R.drawable.emoji_great));
            titleView.setText(R.string.rating_thank_you_store);
            subtitleView.setText(R.string.rating_thank_you_store_subtitle);
        }
    }
}
