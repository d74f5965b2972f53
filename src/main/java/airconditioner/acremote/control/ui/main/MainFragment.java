/*
 * Shows a list of entries under a toolbar. It builds the binding, attaches one adapter that lives
 * as long as the fragment, and fills it from an EntryListViewModel whose entries LiveData is
 * observed for the lifetime of the view. The adapter's ItemListener is an OwnerRef pointing back
 * to this fragment.
 */
package airconditioner.acremote.control.ui.main;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import base.BaseRemoteFragment;

import ui.binding.ListToolbarBinding;

import com.google.android.material.appbar.MaterialToolbar;

import app.ui.listeners.CallbackAdapter;
import app.ui.listeners.EntryListViewModel;

import app.listeners.ModeClickListener;
import app.listeners.ListObserver;

public class MainFragment extends BaseRemoteFragment {
    public static final int DEFAULT_VALUE;

    public EntryListViewModel viewModel;
    public PopupWindow popupWindow;
    /**
     * Created with the fragment, not with the view, so a rebuilt RecyclerView is given the same
     * adapter instance in setupViews.
     */
    public final ItemAdapter adapter = new ItemAdapter();

    static {
        DEFAULT_VALUE = 0;
    }

    @Override
    public final ViewBinding inflateBinding(LayoutInflater inflater) {
        // missingId holds the child about to be checked, so the exception below names whichever of
        // the list or toolbar lookups failed.
        final View view = inflater.inflate(2131558488, null, false);
        int missingId = 2131361812;
        final RecyclerView list = ViewBindings.findChildViewById(view, 2131361812);
        if (list != null) {
            missingId = 2131362761;
            final MaterialToolbar toolbar = ViewBindings.findChildViewById(view, 2131362761);
            if (toolbar != null) {
                return new ListToolbarBinding((LinearLayout) view, list, toolbar);
            }
        }
        final String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void setupViews() {
        // The listener holds this fragment. The adapter only hands it to each holder's bind.
        adapter.listener = new OwnerRef(this);
        ((ListToolbarBinding) binding).list.setAdapter(adapter);
    }

    @Override
    public final void bindObservers() {
        ((ListToolbarBinding) binding).toolbar.setOnMenuItemClickListener(new CallbackAdapter(this, 0));
        ((ListToolbarBinding) binding).toolbar.setNavigationOnClickListener(new ModeClickListener(this, 2));

        // Observers
        viewModel.entries.observe(getViewLifecycleOwner(), new ListObserver(this, 1));
        // Starts loading only after the observer is attached; each call to bindObservers requests
        // the entries again.
        viewModel.loadEntries();
    }

    @Override
    public final void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fragment-scoped, so loaded entries stay in the model when the view is recreated.
        viewModel = new ViewModelProvider(this).get(EntryListViewModel.class);
    }

    /** The item listener of the rows: the click listeners reach this fragment through it. */
    public static final class OwnerRef implements ItemAdapter.ItemListener {
        public final MainFragment fragment;

        public OwnerRef(MainFragment fragment) {
            this.fragment = fragment;
        }
    }

}
