/*
 * Saves the switch state under isDarkMode and sets the app-wide default night mode to match. Both
 * the stored choice and the current theme follow every toggle, in either direction.
 */
package toggles;

import android.widget.CompoundButton;

import androidx.appcompat.app.AppCompatDelegate;

import airconditioner.acremote.control.ui.settings.SettingsFragment;

import app.airconditioner.dao.PreferencesMigrator;

/**
 * The dark-mode switch: stores isDarkMode and applies the night mode, both ways.
 */
public final class DarkModeCheckedListener implements CompoundButton.OnCheckedChangeListener {
    public final SettingsFragment fragment;

    public DarkModeCheckedListener(SettingsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // apply writes in the background. The preference is set before the night-mode change,
        // which can recreate activities.
        PreferencesMigrator.getInstance(fragment.requireContext()).preferences.edit()
                .putBoolean("isDarkMode", isChecked).apply();
        AppCompatDelegate.setDefaultNightMode(isChecked
                ? AppCompatDelegate.MODE_NIGHT_YES : AppCompatDelegate.MODE_NIGHT_NO);
    }
}
