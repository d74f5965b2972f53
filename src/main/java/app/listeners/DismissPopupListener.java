package app.listeners;

import airconditioner.acremote.control.ui.control.ControlFragment;
import airconditioner.acremote.control.ui.test.TestRemoteFragment;

import android.view.View;
import android.widget.PopupWindow;

/**
 * Both kinds only dismiss the window. kind selects only which fragment's static field is read
 * first.
 */
public final class DismissPopupListener implements View.OnClickListener {
    public final int kind;
    public final PopupWindow window;

    public DismissPopupListener(PopupWindow popupWindow, int kind) {
        this.kind = kind;
        this.window = popupWindow;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                int controlSentinel = ControlFragment.sentinel;
                window.dismiss();
                return;
            default:
                int testSentinel = TestRemoteFragment.defaultValue;
                window.dismiss();
                return;
        }
    }
}
