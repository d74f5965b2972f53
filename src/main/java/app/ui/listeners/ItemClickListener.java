/*
 * Routes clicks for two unrelated callers through one class, with kind choosing the branch. Kind 0
 * opens the control screen for the tapped list entry. Any other kind forwards the click, target
 * and other to g_2.a.
 */
package app.ui.listeners;

import adcontent.AdEntry;

import airconditioner.acremote.control.R;
import airconditioner.acremote.control.ui.main.ItemAdapter;
import airconditioner.acremote.control.ui.main.MainFragment;

import android.os.Bundle;
import android.view.View;

import entity.AirConditionerEntity;

public final class ItemClickListener implements View.OnClickListener {
    // Selects the handler in onClick and the types that target and other are cast to.
    public final int kind;
    public final Object target;
    public final Object other;

    public ItemClickListener(Object target, Object other, int kind) {
        this.kind = kind;
        this.target = target;
        this.other = other;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                ItemAdapter.ContentViewHolder contentViewHolder = (ItemAdapter.ContentViewHolder) target;
                ItemAdapter.ItemListener itemListener = (ItemAdapter.ItemListener) other;
                // The layout position is read on each click, so it follows the row if items have
                // moved. It is used as an index into the view model's current entries.
                int layoutPosition = contentViewHolder.getLayoutPosition();
                // The item listener must be a MainFragment.OwnerRef, or this cast throws.
                MainFragment mainFragment = ((MainFragment.OwnerRef) itemListener).fragment;
                AirConditionerEntity airConditionerEntity = mainFragment.viewModel.entries.getValue().get(layoutPosition);
                Bundle bundle = new Bundle();
                // The control screen receives the entity id under the key "id".
                bundle.putInt("id", airConditionerEntity.id);
                mainFragment.getNavController().navigate(R.id.action_mainFragment_to_controlFragment, bundle);
                return;
            default:
                com.my.target.g_2.a((com.my.target.g_2) target, (AdEntry) other, view);
                return;
        }
    }
}
