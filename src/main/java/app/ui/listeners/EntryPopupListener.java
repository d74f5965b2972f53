/*
 * Opens a delete confirmation popup for the entry at a fixed list position. The cancel button goes
 * to ActionClickListener. The delete button goes to DeleteEntryListener, which receives the entry
 * and this popup so it can close the popup after deleting. After the popup is shown and the
 * background is dimmed, the fragment's current popup, which is the option menu that opened this
 * one, is dismissed.
 */
package app.ui.listeners;

import airconditioner.acremote.control.ui.main.MainFragment;

import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;

import ui.binding.FrameButtonBinding;

import entity.AirConditionerEntity;

import app.listeners.ActionClickListener;

public final class EntryPopupListener implements View.OnClickListener {
    public final MainFragment fragment;
    public final int position;

    public EntryPopupListener(MainFragment mainFragment, int position) {
        this.fragment = mainFragment;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        MainFragment mainFragment = this.fragment;
        FrameButtonBinding binding = FrameButtonBinding.inflate(LayoutInflater.from(mainFragment.requireActivity()));
        // false leaves the popup non-focusable.
        PopupWindow popupWindow = new PopupWindow(binding.rootView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, false);
        // The entity is resolved when this button is clicked, not when the listener was built. The
        // delete therefore acts on whatever entry sits at that index now, and a null or shorter
        // list throws.
        AirConditionerEntity airConditionerEntity = mainFragment.viewModel.entries.getValue().get(this.position);
        binding.cancelButton.setOnClickListener(new ActionClickListener(popupWindow, 1));
        binding.deleteButton.setOnClickListener(new DeleteEntryListener(mainFragment, airConditionerEntity, popupWindow));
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
            layoutParams.dimAmount = 0.5f;
            if (windowManager != null) {
                windowManager.updateViewLayout(rootView, layoutParams);
            }
        }
        // Only the option popup is closed here. The confirmation popup stays open until one of its
        // own buttons dismisses it.
        mainFragment.popupWindow.dismiss();
    }
}
