package airconditioner.acremote.control;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.WindowManagerGlobal;
import android.widget.EditText;

import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadow.api.Shadow;

import java.util.List;

import airconditioner.acremote.control.db.AirCondDataBase;
import airconditioner.acremote.control.ui.activites.MainActivity;
import airconditioner.acremote.control.ui.control.ControlFragment;
import app.airconditioner.dao.AirConditionerDao;
import di.IrRemoteUtils;
import entity.AirConditionerEntity;
import ir.ShadowConsumerIrManager;
import ui.binding.ControlBinding;

/** The control screen of a saved air conditioner (code set 2): each control sends its IR code. */
@RunWith(RobolectricTestRunner.class)
public class ControlScreenTest {
    private AirConditionerDao dao;
    private int id;
    private ActivityController<MainActivity> controller;
    private NavController nav;
    private ControlFragment fragment;
    private ControlBinding views;
    private List<int[]> frames;

    @Before
    public void openSavedRow() {
        android.app.Application app = RuntimeEnvironment.getApplication();
        app.getSharedPreferences("onboard", 0).edit().putBoolean("shown", true).commit();
        dao = AirCondDataBase.Companion.getInstance(app).airConditionerDao();
        id = (int) dao.insert(new AirConditionerEntity("Daikin", Color.BLUE, 2));
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity activity = controller.get();
        NavHostFragment host = (NavHostFragment) activity.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment);
        nav = host.getNavController();
        frames = ((ShadowConsumerIrManager) Shadow.extract(IrRemoteUtils.getIrManager(app))).frames;
        frames.clear();
        Bundle args = new Bundle();
        args.putInt("id", id);
        nav.navigate(R.id.controlFragment, args);
        shadowOf(Looper.getMainLooper()).idle();
        fragment = (ControlFragment) host.getChildFragmentManager().getPrimaryNavigationFragment();
        views = (ControlBinding) fragment.binding;
    }

    @After
    public void close() {
        controller.pause().stop().destroy();
        AirConditionerEntity row = dao.findById(id);
        if (row != null) {
            dao.delete(row);
        }
    }

    private void assertSent(int... codes) {
        assertEquals(codes.length, frames.size());
        for (int i = 0; i < codes.length; i++) {
            assertArrayEquals(IrRemoteUtils.buildCommand(2, codes[i]), frames.get(i));
        }
        frames.clear();
    }

    private static void click(View view, int times) {
        for (int i = 0; i < times; i++) {
            view.performClick();
        }
    }

    @Test
    public void controlsSendTheirCodes() {
        assertEquals("Daikin", views.toolbar.getTitle().toString());
        assertSent(24, 251, 203, 100);
        assertFalse(views.econ.isEnabled());

        views.power.performClick();
        assertSent(0);
        assertTrue(views.econ.isEnabled() && views.inf.isEnabled() && views.act.isEnabled());
        assertEquals(View.VISIBLE, views.temperatureText.getVisibility());
        views.power.performClick();
        assertSent(1);
        assertFalse(views.shir.isEnabled() || views.swing.isEnabled());
        assertEquals(View.GONE, views.modeText.getVisibility());

        click(views.swing, 7);
        assertSent(25, 26, 27, 28, 29, 30);
        assertEquals("30", views.temperatureText.getText().toString());
        click(views.shir, 15);
        assertSent(29, 28, 27, 26, 25, 24, 23, 22, 21, 20, 19, 18, 17, 16);

        views.econ.performClick();
        assertEquals(fragment.getString(R.string.mode_dry), views.modeText.getText().toString());
        click(views.econ, 2);
        assertSent(252, 253, 251);
        click(views.inf, 3);
        assertSent(201, 202, 203);
        click(views.act, 2);
        assertSent(101, 100);

        views.toolbar.getMenu().performIdentifierAction(R.id.menu_item_control_settings, 0);
        assertEquals(R.id.settingsFragment, nav.getCurrentDestination().getId());
    }

    private View popup(int childId) {
        WindowManagerGlobal windows = WindowManagerGlobal.getInstance();
        String[] names = windows.getViewRootNames();
        for (int i = names.length - 1; i >= 0; i--) {
            View child = windows.getRootView(names[i]).findViewById(childId);
            if (child != null) {
                return child;
            }
        }
        return null;
    }

    private void more(int option) {
        views.toolbar.getMenu().performIdentifierAction(R.id.menu_item_more, 0);
        assertTrue(fragment.menuPopup.isShowing());
        fragment.menuPopup.getContentView().findViewById(option).performClick();
        assertFalse(fragment.menuPopup.isShowing());
    }

    @Test
    public void renameSavesAndDeleteClosesTheScreen() {
        more(R.id.option_rename);
        ((EditText) popup(R.id.name_input)).setText("Bedroom");
        popup(R.id.btn_save).performClick();
        assertEquals("Bedroom", dao.findById(id).name);
        assertEquals("Bedroom", views.toolbar.getTitle().toString());

        more(R.id.option_rename);
        ((EditText) popup(R.id.name_input)).setText("");
        popup(R.id.btn_save).performClick();
        assertEquals("Bedroom", dao.findById(id).name);
        assertNull(popup(R.id.name_input));

        more(R.id.option_delete);
        popup(R.id.btn_delete).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(dao.findById(id));
        assertEquals(R.id.mainFragment, nav.getCurrentDestination().getId());
    }
}
