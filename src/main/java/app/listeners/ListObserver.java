/*
 * LiveData observer tied to a BaseRemoteFragment, where kind picks how the new value is handled.
 * Kind 0 casts the owner to ControlFragment and pops the navigation back stack when the value is
 * true. Any other kind casts the owner to MainFragment and replaces its adapter's item list.
 */
package app.listeners;

import airconditioner.acremote.control.ui.control.ControlFragment;
import airconditioner.acremote.control.ui.main.ItemAdapter;
import airconditioner.acremote.control.ui.main.MainFragment;

import androidx.lifecycle.Observer;

import base.BaseRemoteFragment;

import java.util.List;

public final class ListObserver implements Observer
{
    public final int kind;
    public final BaseRemoteFragment owner;

    public ListObserver(BaseRemoteFragment baseRemoteFragment, int kind) {
        this.kind = kind;
        this.owner = baseRemoteFragment;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        switch (kind) {

            case 0:
                ControlFragment controlFragment = (ControlFragment) owner;
                Boolean dismiss = (Boolean) obj;
                // A false value does nothing, and unboxing a null value throws
                // NullPointerException.
                if (dismiss.booleanValue()) {
                    controlFragment.getNavController().popBackStack();
                    return;
                }
                return;

            default:
                MainFragment mainFragment = (MainFragment) owner;
                List list = (List) obj;
                ItemAdapter adapter = mainFragment.adapter;
                // The list is assigned, not copied. notifyDataSetChanged then redraws every row
                // because no diff is computed.
                adapter.items = list;
                adapter.notifyDataSetChanged();
        }
    }
}
