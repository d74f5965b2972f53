package app.ui.listeners;

import airconditioner.acremote.control.App;
import airconditioner.acremote.control.ui.brand.BrandFragment;
import airconditioner.acremote.control.ui.control.ControlFragment;
import airconditioner.acremote.control.ui.test.TestRemoteFragment;

import android.text.Editable;
import android.view.View;
import android.widget.EditText;

import androidx.lifecycle.MutableLiveData;

import com.google.android.material.search.SearchView;

import di.IrRemoteUtils;

/** Unified click listener for various UI components */
public final class ClickHandler implements View.OnClickListener {

    public final Object target; // The component that triggers the action
    public final int actionType; // Defines the type of action

    /**
     * @param target The component that triggers the action
     * @param actionType Action type identifier
     */
    public ClickHandler(Object target, int actionType) {
        this.target = target;
        this.actionType = actionType;
    }

    @Override
    public void onClick(View v) {
        // actionType fixes which type target is cast to, so a mismatched pair throws
        // ClassCastException on the first click.
        switch (actionType) {
            case 0: // Go back from the brand screen
                BrandFragment fragment = (BrandFragment) target;
                fragment.getNavController().popBackStack();
                break;
            case 1: // Toggle the control state
                ControlFragment controlFragment = (ControlFragment) target;
                IrRemoteUtils.playFeedback(App.instance);
                MutableLiveData<Boolean> swingOn = controlFragment.viewModel.swingOn;
                // swingOn must already hold a value, because a null unboxes to a
                // NullPointerException here.
                swingOn.setValue(!swingOn.getValue());
                break;
            case 2: // Go back from the test screen
                TestRemoteFragment testRemoteFragment = (TestRemoteFragment) target;
                testRemoteFragment.getNavController().popBackStack();
                break;
            case 3: // Clear search text
                SearchView searchView = (SearchView) target;
                searchView.getEditText().setText("");
                if (searchView.isAutoShowKeyboard()) searchView.requestFocusAndShowKeyboard();
                break;
            // Every actionType other than 0 to 3 lands here, so target must be this layout type.
            default: // Clear text field
                com.google.android.material.textfield.e layout =
                        (com.google.android.material.textfield.e) target;
                EditText editText = layout.i;
                // Without an edit text, nothing is cleared and q() is not called.
                if (editText != null) {
                    Editable text = editText.getText();
                    if (text != null) {
                        text.clear(); // Clear text
                    }
                    layout.q();
                }
                break;
        }
    }
}
