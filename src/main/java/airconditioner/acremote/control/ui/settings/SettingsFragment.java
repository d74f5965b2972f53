/*
 * Builds the settings screen's view binding from an inflated layout, throwing a
 * NullPointerException that names the first required child view not found. bindObservers attaches
 * click listeners to the text rows, a navigation listener to the toolbar, and touch and
 * checked-change listeners to the switch. setupViews sets the switch from the stored "isDarkMode"
 * preference. Both methods cast the inherited binding field to FragmentSettingsBinding, so they
 * need inflateBinding's result stored there.
 */
package airconditioner.acremote.control.ui.settings;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import base.BaseRemoteFragment;

import com.google.android.material.appbar.MaterialToolbar;

import app.airconditioner.dao.PreferencesMigrator;

import databinding.FragmentSettingsBinding;

import app.listeners.ActionClickListener;
import app.listeners.MultiClickListener;
import app.listeners.SearchClickListener;

import toggles.DarkModeCheckedListener;
import toggles.NoOpClickListener;
import toggles.SwitchTouchListener;

public class SettingsFragment
        extends BaseRemoteFragment {

    public static final int defaultValue = 0;

    @Override
    public final ViewBinding inflateBinding(LayoutInflater inflater) {
        // Inflated without a parent, so the root gets no layout params from a container; the root
        // must be a LinearLayout for the cast below to succeed.
        View view = inflater.inflate(2131558492, null, false);
        // Each required child view is looked up in turn; the id of the first missing one is reported.
        int missingId = 2131362706;
        SwitchCompat darkModeSwitch = ViewBindings.findChildViewById(view, 2131362706);
        if (darkModeSwitch != null) {
            missingId = 2131362730;
            TextView textAbout = ViewBindings.findChildViewById(view, 2131362730);
            if (textAbout != null) {
                missingId = 2131362731;
                TextView textPrivacy = ViewBindings.findChildViewById(view, 2131362731);
                if (textPrivacy != null) {
                    missingId = 2131362732;
                    TextView textRate = ViewBindings.findChildViewById(view, 2131362732);
                    if (textRate != null) {
                        missingId = 2131362736;
                        TextView textTerms = ViewBindings.findChildViewById(view, 2131362736);
                        if (textTerms != null) {
                            missingId = 2131362742;
                            TextView textVersion = ViewBindings.findChildViewById(view, 2131362742);
                            if (textVersion != null) {
                                missingId = 2131362761;
                                MaterialToolbar toolbar = ViewBindings.findChildViewById(view,
                                        2131362761);
                                if (toolbar != null) {
                                    // Reached only when all seven views exist; the binding takes
                                    // the root as a LinearLayout plus each found view in lookup
                                    // order.
                                    return new FragmentSettingsBinding((LinearLayout) view, darkModeSwitch, textAbout,
                                            textPrivacy, textRate, textTerms, textVersion, toolbar);
                                }
                            }
                        }
                    }
                }
            }
        }
        // missingId holds the last id assigned before a lookup returned null; for example, if the
        // switch is found but the about text is not, it is 2131362730.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * The binding is cast to FragmentSettingsBinding, so this relies on inflateBinding having
     * produced it.
     */
    @Override
    public final void bindObservers() {
        ((FragmentSettingsBinding) binding).textAbout.setOnClickListener(new NoOpClickListener());
        ((FragmentSettingsBinding) binding).textPrivacy.setOnClickListener(new SearchClickListener(this, 1));
        ((FragmentSettingsBinding) binding).textVersion.setOnClickListener(new NoOpClickListener());
        ((FragmentSettingsBinding) binding).textTerms.setOnClickListener(new app.ui.listeners.MultiClickListener(this, 2));
        ((FragmentSettingsBinding) binding).textRate.setOnClickListener(new MultiClickListener(this, 1));
        ((FragmentSettingsBinding) binding).toolbar.setNavigationOnClickListener(new ActionClickListener(this, 2));
        ((FragmentSettingsBinding) binding).darkModeSwitch.setOnTouchListener(new SwitchTouchListener(this, 0));
        ((FragmentSettingsBinding) binding).darkModeSwitch.setOnCheckedChangeListener(new DarkModeCheckedListener(this));
    }

    @Override
    public final void setupViews() {
        // requireActivity throws IllegalStateException when the fragment is not attached, so this
        // must run while attached.
        PreferencesMigrator pm = PreferencesMigrator.getInstance(requireActivity());
        // getBoolean falls back to false when "isDarkMode" was never stored, so the switch then
        // starts off; if the checked-change listener is already attached and the value differs
        // from the current state, setChecked notifies it.
        boolean isDarkMode = pm.preferences.getBoolean("isDarkMode", false);
        ((FragmentSettingsBinding) binding).darkModeSwitch.setChecked(isDarkMode);
    }
}
