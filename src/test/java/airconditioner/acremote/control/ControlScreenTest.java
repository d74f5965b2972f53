/*
 * Opens the control screen for one saved Daikin row and reads the shadow IR manager's recorded
 * frames. It checks that each control sends buildCommand(1, code) in order and that power changes
 * which controls are enabled. It also checks that the more menu's rename and delete act on the
 * database and the screen. The fields are refreshed by openSavedRow before each test.
 */
package airconditioner.acremote.control;

import static airconditioner.acremote.control.Screens.click;
import static airconditioner.acremote.control.Screens.dao;
import static airconditioner.acremote.control.Screens.idle;
import static airconditioner.acremote.control.Screens.launch;
import static airconditioner.acremote.control.Screens.popup;
import static airconditioner.acremote.control.Screens.screen;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;

import java.util.List;

import airconditioner.acremote.control.ui.control.ControlFragment;
import di.IrRemoteUtils;
import ir.ShadowConsumerIrManager;
import ui.binding.ControlBinding;

/** The control screen of a saved air conditioner (code set 1): each control sends its IR code. */
@RunWith(RobolectricTestRunner.class)
public class ControlScreenTest {
    private int id;
    private NavController nav;
    private ControlFragment fragment;
    private ControlBinding views;
    private List<int[]> frames;

    @Before
    public void openSavedRow() {
        // launch("Daikin") is expected to start the app with one saved row named Daikin, and that
        // row's id is read back from the table.
        launch("Daikin");
        id = dao().getAll().blockingFirst().get(0).id;
        // frames is the shadow's own list, so every send is appended to it as it happens. It is
        // cleared here so frames sent before this screen are not counted.
        frames = ((ShadowConsumerIrManager) Shadow.extract(IrRemoteUtils.getIrManager(App.instance))).frames;
        frames.clear();
        Bundle args = new Bundle();
        args.putInt("id", id);
        nav = NavHostFragment.findNavController(screen());
        // The row's id is passed under the "id" argument the control screen reads.
        nav.navigate(R.id.controlFragment, args);
        idle();
        fragment = (ControlFragment) screen();
        views = (ControlBinding) fragment.binding;
    }

    /**
     * Compares the recorded frames one by one with buildCommand(1, code) for each expected code,
     * then clears the list so the next call sees only new sends. For example, assertSent(0) needs
     * exactly one frame equal to buildCommand(1, 0).
     */
    private void assertSent(int... codes) {
        assertEquals(codes.length, frames.size());
        for (int i = 0; i < codes.length; i++) {
            assertArrayEquals(IrRemoteUtils.buildCommand(1, codes[i]), frames.get(i));
        }
        frames.clear();
    }

    /**
     * Calls performClick directly, without the click helper and without idling the looper.
     */
    private static void press(View view, int times) {
        for (int i = 0; i < times; i++) {
            view.performClick();
        }
    }

    @Test
    public void controlsSendTheirCodes() {
        assertEquals("Daikin", views.toolbar.getTitle().toString());
        // Opening the screen sends four frames: temperature 24, mode 251, fan 203 and swing-off
        // 100. The mode button starts disabled.
        assertSent(24, 251, 203, 100);
        assertFalse(views.modeButton.isEnabled());

        // The first power press sends 0 and enables mode, fan and swing. The second press sends 1,
        // disables both temperature buttons and hides the mode text.
        views.power.performClick();
        assertSent(0);
        assertTrue(views.modeButton.isEnabled() && views.fanButton.isEnabled() && views.swingButton.isEnabled());
        assertEquals(View.VISIBLE, views.temperatureText.getVisibility());
        views.power.performClick();
        assertSent(1);
        assertFalse(views.tempDownButton.isEnabled() || views.tempUpButton.isEnabled());
        assertEquals(View.GONE, views.modeText.getVisibility());

        // Seven presses up from 24 send only six frames, 25 to 30. The seventh press at 30 sends
        // nothing, so the temperature stops at 30.
        press(views.tempUpButton, 7);
        assertSent(25, 26, 27, 28, 29, 30);
        assertEquals("30", views.temperatureText.getText().toString());
        // Fifteen presses down from 30 send fourteen frames, 29 to 16. The last press at 16 sends
        // nothing.
        press(views.tempDownButton, 15);
        assertSent(29, 28, 27, 26, 25, 24, 23, 22, 21, 20, 19, 18, 17, 16);

        // This frame is counted by the next assertSent. The mode goes 251, 252, 253 and then wraps
        // back to 251, and the first press shows the dry-mode label.
        views.modeButton.performClick();
        assertEquals(fragment.getString(R.string.mode_dry), views.modeText.getText().toString());
        press(views.modeButton, 2);
        assertSent(252, 253, 251);
        // Fan wraps from 203 to 201, then 202 and 203. Swing toggles to 101 and back to 100.
        press(views.fanButton, 3);
        assertSent(201, 202, 203);
        press(views.swingButton, 2);
        assertSent(101, 100);

        views.toolbar.getMenu().performIdentifierAction(R.id.menu_item_control_settings, 0);
        assertEquals(R.id.settingsFragment, nav.getCurrentDestination().getId());
    }

    /**
     * Opens the overflow popup through the more item, clicks the given option and expects the
     * popup to close.
     */
    private void more(int option) {
        views.toolbar.getMenu().performIdentifierAction(R.id.menu_item_more, 0);
        assertTrue(fragment.menuPopup.isShowing());
        click(fragment.menuPopup.getContentView().findViewById(option));
        assertFalse(fragment.menuPopup.isShowing());
    }

    @Test
    public void renameSavesAndDeleteClosesTheScreen() {
        // A non-empty name is saved to the row and also shown as the toolbar title.
        more(R.id.option_rename);
        ((EditText) popup().findViewById(R.id.name_input)).setText("Bedroom");
        click(popup().findViewById(R.id.btn_save));
        assertEquals("Bedroom", dao().findById(id).name);
        assertEquals("Bedroom", views.toolbar.getTitle().toString());

        more(R.id.option_rename);
        ((EditText) popup().findViewById(R.id.name_input)).setText("");
        click(popup().findViewById(R.id.btn_save));
        assertEquals("Bedroom", dao().findById(id).name);
        assertFalse(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().isShowing());

        // Deleting removes the row, so findById returns null, and navigation returns to
        // mainFragment.
        more(R.id.option_delete);
        click(popup().findViewById(R.id.btn_delete));
        assertNull(dao().findById(id));
        assertEquals(R.id.mainFragment, nav.getCurrentDestination().getId());
    }
}
