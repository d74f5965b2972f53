/*
 * Click listener bound at construction to a PopupWindow. onClick closes that window, so whichever
 * view holds this listener acts as a close control for the popup.
 */
package app.listeners;

import android.view.View;
import android.widget.PopupWindow;

/**
 * Both kinds only dismiss the window.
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
                window.dismiss();
                return;
            default:
                window.dismiss();
                return;
        }
    }
}
