// Stand-in for the AndRatingBar widget (per.wsj.library, not served): a RatingBar that reports rating changes.
package per.wsj.library;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RatingBar;

public class AndRatingBar extends RatingBar {
    private a_2 listener;

    public AndRatingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        super.setOnRatingBarChangeListener((bar, rating, fromUser) -> {
            if (listener != null) {
                listener.a(rating);
            }
        });
    }

    public void setOnRatingChangeListener(a_2 listener) {
        this.listener = listener;
    }

    public interface a_2 {
        void a(float rating);
    }
}
