/*
 * Gives a pager its pages as fragments. createFragment puts the remote name and a one-based set
 * number into each page's arguments, and CodeSetPage reads both back to fill a centred text view.
 * The system can rebuild a fragment with its no-argument constructor but keeps its arguments, so
 * the page data travels in the bundle.
 */
package adapters;

import airconditioner.acremote.control.R;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager2.adapter.FragmentStateAdapter;

/**
 * The pages of the test screen: one for each of the three IR code sets, naming the set.
 */
public final class TabsAdapter extends FragmentStateAdapter {
    /**
     * Set once in the constructor and copied into every page's arguments.
     */
    public final String remoteName;

    public TabsAdapter(FragmentManager fragmentManager, Lifecycle lifecycle, String remoteName) {
        super(fragmentManager, lifecycle);
        this.remoteName = remoteName;
    }

    @Override
    public int getItemCount() {
        // Three pages, so positions 0 to 2.
        return 3;
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        Bundle arguments = new Bundle();
        arguments.putString("name", remoteName);
        // The set number is one-based: position 0 becomes set 1 and position 2 becomes set 3.
        arguments.putInt("set", position + 1);
        Fragment page = new CodeSetPage();
        page.setArguments(arguments);
        return page;
    }

    public static final class CodeSetPage extends Fragment {
        @Override
        public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            TextView text = new TextView(inflater.getContext());
            text.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
            text.setGravity(Gravity.CENTER);
            text.setTextSize(20);
            // requireArguments throws if the page was created without arguments, so the page must
            // come from createFragment.
            text.setText(getString(R.string.code_set, requireArguments().getString("name"),
                    requireArguments().getInt("set")));
            return text;
        }
    }
}
