/*
 * Dialog cancel listener that runs an optional callback, but only while the activity is neither
 * destroyed nor finishing.
 */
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

    @Override
    public final void onCancel(DialogInterface dialogInterface) {
        if (cancelCallback != null) {
            // Both checks matter: isFinishing turns true as soon as finish() is called, while
            // isDestroyed turns true only after destruction.
            if (!activity.isDestroyed() && !activity.isFinishing()) {
                cancelCallback.run();
            }
        }
    }
}
