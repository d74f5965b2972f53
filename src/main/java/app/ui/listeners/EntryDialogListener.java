/*
 * Opens a rename popup for the entry at a fixed list position, prefilled with the entry's current
 * name. Its cancel button only closes the popup. Its save button hands the binding, entry and
 * popup to EntryEditListener. Once the new popup is shown and the screen behind it is dimmed, the
 * fragment's current popup, which is the option menu that led here, is dismissed.
 */
package app.ui.listeners;

import airconditioner.acremote.control.ui.main.MainFragment;

import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;

import ui.binding.FrameEditButtonBinding;

import entity.AirConditionerEntity;

public final class EntryDialogListener implements View.OnClickListener {
    public final MainFragment fragment;
    public final int position;

    public EntryDialogListener(MainFragment mainFragment, int position) {
        this.fragment = mainFragment;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        MainFragment mainFragment = this.fragment;
        FrameEditButtonBinding binding = FrameEditButtonBinding.inflate(LayoutInflater.from(mainFragment.requireActivity()));
        // false leaves the popup non-focusable.
        PopupWindow popupWindow = new PopupWindow(binding.rootView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, false);
        // The stored position is looked up only at click time, so entries must already hold a list
        // with that index. A null value or a shorter list throws here.
        AirConditionerEntity airConditionerEntity = mainFragment.viewModel.entries.getValue().get(this.position);
        binding.input.setText(airConditionerEntity.name);
        binding.cancelButton.setOnClickListener(new MultiClickListener(popupWindow, 1));
        binding.saveButton.setOnClickListener(new EntryEditListener(mainFragment, binding, airConditionerEntity, popupWindow));
        popupWindow.setContentView(binding.rootView);
        // The popup is centred over the activity's root view.
        popupWindow.showAtLocation(mainFragment.requireActivity().findViewById(android.R.id.content).getRootView(), Gravity.CENTER, 0, 0);
        // Dim the screen behind the popup.
        View rootView = popupWindow.getContentView().getRootView();
        // This must follow showAtLocation. Only once the popup is shown does its root view carry
        // WindowManager layout params.
        if (rootView != null) {
            WindowManager windowManager = (WindowManager) mainFragment.requireActivity().getSystemService("window");
            WindowManager.LayoutParams layoutParams = (WindowManager.LayoutParams) rootView.getLayoutParams();
            layoutParams.flags = WindowManager.LayoutParams.FLAG_DIM_BEHIND;
            // A dim amount of 0.5 darkens the content behind the popup halfway, on a scale from 0
            // (no dimming) to 1 (fully dark).
            layoutParams.dimAmount = 0.5f;
            if (windowManager != null) {
                windowManager.updateViewLayout(rootView, layoutParams);
            }
        }
        mainFragment.popupWindow.dismiss();
    }
}
