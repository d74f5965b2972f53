/*
 * Toggles the per-row option popup on the main list, which offers rename and delete. A click while
 * the fragment's popup is showing only dismisses it. Otherwise a new popup is built, stored in the
 * fragment so the rename and delete handlers can close it, and dropped below the clicked view.
 */
package app.ui.listeners;

import airconditioner.acremote.control.ui.main.ItemAdapter;
import airconditioner.acremote.control.ui.main.MainFragment;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import ui.binding.FrameTextBinding;

public final class PopupOpenListener implements View.OnClickListener {
    public final ItemAdapter.ContentViewHolder holder;
    public final ItemAdapter.ItemListener owner;

    public PopupOpenListener(ItemAdapter.ContentViewHolder contentViewHolder, ItemAdapter.ItemListener itemListener) {
        this.holder = contentViewHolder;
        this.owner = itemListener;
    }

    @Override
    public final void onClick(View view) {
        // The position is taken at click time and passed to both option handlers, which look up
        // the entry by it when their own buttons are clicked.
        int layoutPosition = holder.getLayoutPosition();
        MainFragment mainFragment = ((MainFragment.OwnerRef) owner).fragment;
        PopupWindow current = mainFragment.popupWindow;
        // A null popup, as before the first click, falls through to building a new one.
        if (current != null && current.isShowing()) {
            mainFragment.popupWindow.dismiss();
            return;
        }
        FrameTextBinding binding = FrameTextBinding.inflate(LayoutInflater.from(mainFragment.requireActivity()));
        // false keeps the popup non-focusable.
        PopupWindow popup = new PopupWindow(binding.rootView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, false);
        mainFragment.popupWindow = popup;
        popup.setOutsideTouchable(true);
        binding.renameOption.setOnClickListener(new EntryDialogListener(mainFragment, layoutPosition));
        binding.deleteOption.setOnClickListener(new EntryPopupListener(mainFragment, layoutPosition));
        mainFragment.popupWindow.setContentView(binding.rootView);
        mainFragment.popupWindow.showAsDropDown(view);
    }
}
