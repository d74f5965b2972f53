package base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;
import androidx.viewbinding.ViewBinding;

/**
 * A screen of the nav graph: inflates its binding, then sets up its views and only after that
 * binds its observers and listeners, which may read what the setup loaded.
 */
public abstract class BaseRemoteFragment extends Fragment {
    /**
     * Set in onCreateView, so it is null before that and subclasses must not read it earlier.
     */
    public ViewBinding binding;

    /**
     * Called on every view creation; the binding's root becomes the fragment's view.
     */
    public abstract ViewBinding inflateBinding(LayoutInflater inflater);

    public abstract void setupViews();

    public abstract void bindObservers();

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState) {
        binding = inflateBinding(inflater);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setupViews();
        bindObservers();
    }

    /**
     * Throws IllegalStateException when the fragment is not hosted inside a NavHostFragment.
     */
    public NavController getNavController() {
        return NavHostFragment.findNavController(this);
    }
}
