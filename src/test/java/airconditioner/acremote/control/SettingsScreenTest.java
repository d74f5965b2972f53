/*
 * Drives the settings screen inside a real MainActivity: dark mode switching, the terms dialog,
 * the rate dialog, the privacy link and the back button. openSettings destroys the previous
 * activity before building a new one, so only one MainActivity is alive when night mode changes.
 * The @Before clears AppCompat's static record of earlier activities, and the @After destroys the
 * last one and resets the global night mode, because both outlive a single test. The dark-mode
 * part depends on the order of steps: set the qualifiers, click, reopen, check.
 */
package airconditioner.acremote.control;

import static airconditioner.acremote.control.Screens.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.preference.PreferenceManager;
import android.widget.ImageButton;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.navigation.fragment.NavHostFragment;

import java.lang.reflect.Field;
import java.util.Collection;
import java.util.Set;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import airconditioner.acremote.control.ui.activites.MainActivity;
import airconditioner.acremote.control.ui.settings.SettingsFragment;
import app.airconditioner.dao.PreferencesMigrator;
import databinding.FragmentSettingsBinding;

/** The settings screen: dark mode, terms, rate. */
@RunWith(RobolectricTestRunner.class)
public class SettingsScreenTest {
    private ActivityController<MainActivity> controller;

    @Before
    public void forgetEarlierActivities() throws Exception {
        // AppCompat keeps the activities of earlier tests in a static set that Robolectric does
        // not reset; a night-mode change would recreate those too.
        Field delegates = AppCompatDelegate.class.getDeclaredField("sActivityDelegates");
        // The field is private to AppCompatDelegate, so reflection is needed to clear it.
        delegates.setAccessible(true);
        ((Collection<?>) delegates.get(null)).clear();
    }

    @After
    public void close() {
        // The default night mode is static in AppCompatDelegate, so it is reset here to keep later
        // tests from starting in dark mode.
        controller.pause().stop().destroy();
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_UNSPECIFIED);
    }

    /** Starts the app (closing the one started before) and opens its settings screen. */
    private FragmentSettingsBinding openSettings() {
        // Runs pending work of the previous screen before that screen is torn down.
        idle();
        if (controller != null) {
            // Destroying the previous activity keeps a night-mode change from recreating more than
            // one screen.
            controller.pause().stop().destroy();
        }
        RuntimeEnvironment.getApplication().getSharedPreferences("onboard", 0).edit().putBoolean("shown", true).commit();
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        NavHostFragment host = (NavHostFragment) controller.get().getSupportFragmentManager()
                .findFragmentById(R.id.nav_host_fragment);
        // Goes straight to the settings destination instead of through the toolbar menu.
        host.getNavController().navigate(R.id.settingsFragment);
        idle();
        // The fragment's binding field is cast to the generated binding class so the tests can
        // reach its views by name.
        return (FragmentSettingsBinding) ((SettingsFragment) host.getChildFragmentManager()
                .getPrimaryNavigationFragment()).binding;
    }

    private static boolean storedDarkMode() {
        // Reads the stored flag from the migrated preference store; an absent key counts as off.
        return PreferencesMigrator.getInstance(App.instance).preferences.getBoolean("isDarkMode", false);
    }

    @Test
    public void darkModeTermsAndRateRows() {
        // The first start moves the default preferences, string sets among them, into the app's store.
        PreferenceManager.getDefaultSharedPreferences(App.instance).edit().putStringSet("ids", Set.of("1")).commit();
        // Copies the default preferences into the app's store; the check below shows a string set
        // arrives intact.
        PreferencesMigrator.migrateLegacyPreferences(App.instance);
        assertEquals(Set.of("1"), PreferencesMigrator.getInstance(App.instance).preferences.getStringSet("ids", null));

        // Robolectric does not apply the night mode to the configuration as a device does: the
        // test sets it, or AppCompat recreates the screen again and again.
        RuntimeEnvironment.setQualifiers("+night");
        // Turning the switch on stores true and sets the global mode to MODE_NIGHT_YES.
        openSettings().darkModeSwitch.performClick();
        assertTrue(storedDarkMode());
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode());
        // After the global mode is reset, the fresh settings screen must restore MODE_NIGHT_YES
        // from the stored flag and show the switch checked.
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_UNSPECIFIED);
        FragmentSettingsBinding views = openSettings();
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode());
        assertTrue(views.darkModeSwitch.isChecked());
        // The qualifier is switched back before the click, matching the mode the click sets, so
        // AppCompat does not recreate the screen.
        RuntimeEnvironment.setQualifiers("+notnight");
        views.darkModeSwitch.performClick();
        assertFalse(storedDarkMode());
        assertEquals(AppCompatDelegate.MODE_NIGHT_NO, AppCompatDelegate.getDefaultNightMode());

        openSettings().textTerms.performClick();
        AlertDialog terms = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(App.instance.getString(R.string.terms), shadowOf(terms).getTitle().toString());
        // The positive button dismisses the terms dialog once the looper runs.
        terms.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertFalse(terms.isShowing());

        openSettings().textRate.performClick();
        // isShown is true only if the rating bar and all its parents are visible inside a showing
        // dialog.
        assertTrue(ShadowDialog.getLatestDialog().findViewById(R.id.rate_bar).isShown());
        ShadowDialog.getLatestDialog().dismiss();

        views = openSettings();
        // Clears earlier starts so the next started intent is the privacy one.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        views.textPrivacy.performClick();
        Intent privacy = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, privacy.getAction());
        // Only the https scheme is checked, not the full address.
        assertTrue(privacy.getDataString().startsWith("https://"));
        // The toolbar's ImageButton children include its navigation button; clicking it should
        // return to the main destination.
        for (int i = 0; i < views.toolbar.getChildCount(); i++) {
            if (views.toolbar.getChildAt(i) instanceof ImageButton) views.toolbar.getChildAt(i).performClick();
        }
        idle();
        NavHostFragment host = (NavHostFragment) controller.get().getSupportFragmentManager()
                .findFragmentById(R.id.nav_host_fragment);
        assertEquals(R.id.mainFragment, host.getNavController().getCurrentDestination().getId());
    }
}
