package app.ui.listeners;

import airconditioner.acremote.control.ui.main.MainFragment;

import android.view.View;
import android.widget.PopupWindow;

import entity.AirConditionerEntity;

import ui.binding.FrameEditButtonBinding;

/**
 * The rename popup's save button: stores a non-empty name and reloads the list. Empty input keeps
 * the old name, but the popup closes either way.
 */
public final class EntryEditListener implements View.OnClickListener {
    public final MainFragment fragment;
    public final FrameEditButtonBinding binding;
    public final AirConditionerEntity entry;
    public final PopupWindow window;

    public EntryEditListener(MainFragment mainFragment, FrameEditButtonBinding binding,
            AirConditionerEntity airConditionerEntity, PopupWindow popupWindow) {
        this.fragment = mainFragment;
        this.binding = binding;
        this.entry = airConditionerEntity;
        this.window = popupWindow;
    }

    @Override
    public final void onClick(View view) {
        // Any non-empty text counts, so a name of only spaces is saved as is.
        if (binding.input.getText().length() > 0) {
            // entry is changed in memory before update writes it.
            entry.name = binding.input.getText().toString();
            EntryListViewModel entryListViewModel = fragment.viewModel;
            entryListViewModel.dao.update(entry);
            // Reloading republishes entries, so the list shows the new name.
            entryListViewModel.loadEntries();
        }
        window.dismiss();
    }
}
