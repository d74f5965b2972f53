package toggles;

import android.view.View;

/**
 * A settings row that does nothing when clicked.
 */
public final class NoOpClickListener implements View.OnClickListener {
    /**
     * Setting any click listener makes the row clickable, so it still shows press feedback.
     */
    @Override
    public void onClick(View view) {
    }
}
