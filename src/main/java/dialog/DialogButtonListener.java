package dialog;

import android.content.DialogInterface;

/**
 * The terms dialog's OK: closes the dialog.
 */
public final class DialogButtonListener implements DialogInterface.OnClickListener {
    @Override
    public void onClick(DialogInterface dialog, int which) {
        // which is ignored, so any button of the dialog just closes it.
        dialog.dismiss();
    }
}
