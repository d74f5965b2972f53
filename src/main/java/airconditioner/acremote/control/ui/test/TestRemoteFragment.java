/*
 * Builds the view binding for a screen with two image views, a test button, a toolbar and a
 * ViewPager2, throwing a NullPointerException that names the first required view missing from the
 * inflated layout. setupViews calls ActivityNavigator.setEdgeToEdge on the host activity, reads a
 * name from the fragment arguments, gives it to a TabsAdapter set on the pager, and attaches a
 * listener to the test button. bindObservers attaches listeners to the toolbar menu, the toolbar
 * navigation and both image views. Both methods cast the inherited binding field to
 * PagerToolbarBinding, so they need inflateBinding's result stored there.
 */
package airconditioner.acremote.control.ui.test;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import app.ui.listeners.ClickHandler;

import adapters.TabsAdapter;

import base.BaseRemoteFragment;

import com.google.android.material.appbar.MaterialToolbar;

import startup.AppInitializer;

import ui.binding.PagerToolbarBinding;

import app.listeners.ActionClickListener;
import app.listeners.MultiClickListener;

import app.rating.ActivityNavigator;

public class TestRemoteFragment extends BaseRemoteFragment {
    public static final int defaultValue = 0;
    /**
     * Set from the "name" argument in setupViews and handed to the pager adapter; null before
     * that.
     */
    public String remoteName;
    public int selectedTab = 0;

    @Override
    public final ViewBinding inflateBinding(LayoutInflater inflater) {
        View view = inflater.inflate(2131558494, null, false);
        // Each required child view is looked up in turn; the id of the first missing one is reported.
        int missingId = 2131361967;
        ImageView prevButton = ViewBindings.findChildViewById(view, 2131361967);
        if (prevButton != null) {
            missingId = 2131361968;
            ImageView nextButton = ViewBindings.findChildViewById(view, 2131361968);
            if (nextButton != null) {
                missingId = 2131362062;
                View testButton = ViewBindings.findChildViewById(view, 2131362062);
                if (testButton != null) {
                    missingId = 2131362589;
                    // The card view and the text view are only checked for presence and are not
                    // kept, yet either one missing still aborts inflation with its id.
                    if ((CardView) ViewBindings.findChildViewById(view, 2131362589) != null) {
                        missingId = 2131362739;
                        if ((TextView) ViewBindings.findChildViewById(view, 2131362739) != null) {
                            missingId = 2131362761;
                            MaterialToolbar toolbar = ViewBindings.findChildViewById(view, 2131362761);
                            if (toolbar != null) {
                                missingId = 2131363118;
                                ViewPager2 pager = ViewBindings.findChildViewById(view, 2131363118);
                                if (pager != null) {
                                    // The root must be a ConstraintLayout; the binding gets the
                                    // root, both image views, the test button, the toolbar and the
                                    // pager.
                                    return new PagerToolbarBinding((ConstraintLayout) view, prevButton, nextButton,
                                            testButton, toolbar, pager);
                                }
                            }
                        }
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void setupViews() {
        ActivityNavigator.setEdgeToEdge(getActivity(), true);
        // getArguments returns null when no Bundle was supplied, which causes a
        // NullPointerException here; a Bundle without "name" gives null.
        remoteName = getArguments().getString("name");
        // The pages are managed by the child fragment manager and this fragment's lifecycle, so
        // they are created and restored along with this fragment.
        TabsAdapter tabsAdapter = new TabsAdapter(getChildFragmentManager(), getLifecycle(), remoteName);
        ((PagerToolbarBinding) binding).pager.setAdapter(tabsAdapter);
        ((PagerToolbarBinding) binding).testButton.setOnClickListener(new ActionClickListener(this, 3));
    }

    @Override
    public final void bindObservers() {
        ((PagerToolbarBinding) binding).toolbar.setOnMenuItemClickListener(new AppInitializer(this, 2));
        ((PagerToolbarBinding) binding).toolbar.setNavigationOnClickListener(new ClickHandler(this, 2));
        ((PagerToolbarBinding) binding).prevButton.setOnClickListener(new app.ui.listeners.MultiClickListener(this, 3));
        ((PagerToolbarBinding) binding).nextButton.setOnClickListener(new MultiClickListener(this, 2));
    }
}
