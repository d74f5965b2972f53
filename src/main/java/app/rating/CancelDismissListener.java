package app.rating;

import android.app.Activity;
import android.content.DialogInterface;

public final class CancelDismissListener implements DialogInterface.OnCancelListener {
    public final Activity activity;
    public final Runnable cancelCallback;

    public CancelDismissListener(Activity activity) {
        this.activity = activity;
        this.cancelCallback = null;
    }

    /**
     * Runs the callback on cancel, but only if one is set and the activity is neither destroyed
     * nor finishing.
     */
    @Override
    public final void onCancel(DialogInterface dialogInterface) {
        final Runnable runnable = this.cancelCallback;
        if (runnable != null) {
            final Activity activity = this.activity;
            if (!activity.isDestroyed() && !activity.isFinishing()) {
                runnable.run();
            }
        }
    }
}
