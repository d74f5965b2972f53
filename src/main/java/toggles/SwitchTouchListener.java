package toggles;

import android.view.MotionEvent;
import android.view.View;

import airconditioner.acremote.control.ui.settings.SettingsFragment;

/**
 * Touches on the dark-mode switch go on to the switch itself.
 */
public final class SwitchTouchListener implements View.OnTouchListener {
    public final SettingsFragment fragment;
    public final int kind;

    public SwitchTouchListener(SettingsFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    /**
     * false leaves the touch unconsumed, so the switch toggles as usual and its checked listener
     * runs.
     */
    @Override
    public boolean onTouch(View view, MotionEvent event) {
        return false;
    }
}
