package testing;

import android.view.View;
import android.widget.PopupWindow;

/**
 * The test popup's "no": the code set shown did not work, so the popup closes and the test goes on.
 */
public final class TestPopupClickListener implements View.OnClickListener {
    public final Object fragment;
    public final PopupWindow window;
    public final int kind;

    public TestPopupClickListener(Object fragment, PopupWindow window, int kind) {
        this.fragment = fragment;
        this.window = window;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        // Only closes the popup: nothing is saved and the page stays, so the next set can be
        // tried.
        window.dismiss();
    }
}
