/*
 * Deletes one stored entry when its delete button is clicked, then refreshes the list and closes
 * the confirmation popup that holds the button.
 */
package app.ui.listeners;

import airconditioner.acremote.control.ui.main.MainFragment;

import android.view.View;
import android.widget.PopupWindow;

import entity.AirConditionerEntity;

public final class DeleteEntryListener implements View.OnClickListener {
    public final AirConditionerEntity entry;
    public final MainFragment fragment;
    public final PopupWindow window;

    public DeleteEntryListener(MainFragment mainFragment, AirConditionerEntity airConditionerEntity, PopupWindow popupWindow) {
        this.fragment = mainFragment;
        this.entry = airConditionerEntity;
        this.window = popupWindow;
    }

    @Override
    public final void onClick(View view) {
        EntryListViewModel entryListViewModel = this.fragment.viewModel;
        // Reloading after the delete call lets the list show the removal. loadEntries returns at
        // once, and the new list arrives later on the main thread.
        entryListViewModel.dao.delete(this.entry);
        entryListViewModel.loadEntries();
        this.window.dismiss();
    }
}
