/*
 * Drives the add-an-air-conditioner flow under Robolectric with the shared Screens helpers. It
 * launches the app, moves from the main screen to the brand list, filters by a search term and
 * opens a brand's test screen. It then either pages through the code sets and checks the IR frame
 * recorded by the shadow IR manager, or confirms in the popup and checks the saved row through
 * dao.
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
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import airconditioner.acremote.control.ui.brand.BrandFragment;
import airconditioner.acremote.control.ui.main.MainFragment;
import airconditioner.acremote.control.ui.test.TestRemoteFragment;

import di.IrRemoteUtils;

import ir.ShadowConsumerIrManager;

import model.ListEntry;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadow.api.Shadow;

/** Adding an air conditioner: the brand screen, then the test screen's three code sets. */
@RunWith(RobolectricTestRunner.class)
public class AddRemoteTest {

    /**
     * Types the brand into the search box, then clicks child 1 of the list, the first row after
     * the leading letter header.
     */
    static void openTestScreen(String brand) {
        launch();
        ((MainFragment) screen()).getNavController().navigate(R.id.action_mainFragment_to_brandFragment);
        idle();
        BrandFragment brands = (BrandFragment) screen();
        ((EditText) brands.requireView().findViewById(R.id.search_input)).setText(brand);
        idle();
        RecyclerView list = brands.requireView().findViewById(R.id.brand_list);
        // Without an explicit measure and layout, the list has no size in the test and creates no
        // child rows, so getChildAt(1) would return null.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);
        click(list.getChildAt(1));
    }

    @Test
    public void brandListHasHeadersInOrderAndSearchFilters() {
        launch();
        ((MainFragment) screen()).getNavController().navigate(R.id.action_mainFragment_to_brandFragment);
        idle();
        BrandFragment brands = (BrandFragment) screen();
        // The unfiltered list begins with header A, then Aux, then header B, so Aux is the only
        // brand under A.
        assertEquals(new ListEntry.LetterHeaderEntry('A'), brands.getAdapter().getItems().get(0));
        assertEquals("Aux", ((ListEntry.BrandNameEntry) brands.getAdapter().getItems().get(1)).getBrand().name);
        assertEquals(new ListEntry.LetterHeaderEntry('B'), brands.getAdapter().getItems().get(2));
        assertEquals(2, brands.entries("hita").size());
    }

    @Test
    public void pagesStayWithinTheThreeSetsAndTheButtonSendsTheSetsPowerCode() {
        openTestScreen("Daikin");
        TestRemoteFragment test = (TestRemoteFragment) screen();
        assertEquals("Daikin", test.remoteName);
        ViewPager2 pager = test.requireView().findViewById(R.id.vp_root);
        View prev = test.requireView().findViewById(R.id.btn_prev);
        View next = test.requireView().findViewById(R.id.btn_next);
        // Pressing prev on page 0 stays at 0, and three next presses stop at 2, so the pager stays
        // within indices 0 to 2.
        click(prev);
        assertEquals(0, pager.getCurrentItem());
        click(next);
        click(next);
        click(next);
        assertEquals(2, pager.getCurrentItem());
        click(test.requireView().findViewById(R.id.test_button));
        ShadowConsumerIrManager ir = Shadow.extract(IrRemoteUtils.getIrManager(App.instance));
        // The last frame must equal buildCommand(3, 0): page index 2 is code set 3, and the test
        // button sends the power-on code 0.
        assertArrayEquals(IrRemoteUtils.buildCommand(3, 0), ir.frames.get(ir.frames.size() - 1));
        // Cancel closes the popup without saving, so the table stays empty.
        click(popup().findViewById(R.id.cancel));
        assertEquals(0, dao().getCount());
    }

    @Test
    public void itWorksSavesTheBrandWithThePagesSet() {
        openTestScreen("LG");
        TestRemoteFragment test = (TestRemoteFragment) screen();
        // One next press moves to page 1, and TestSendClickListener adds 1, so the saved row gets
        // conf 2.
        click(test.requireView().findViewById(R.id.btn_next));
        click(test.requireView().findViewById(R.id.test_button));
        click(popup().findViewById(R.id.btn_works));
        assertEquals(1, dao().getCount());
        assertEquals("LG", dao().getAll().blockingFirst().get(0).name);
        assertEquals(2, dao().getAll().blockingFirst().get(0).conf);
        // popBackStack to mainFragment makes the main screen current again.
        assertTrue(screen() instanceof MainFragment);
    }
}
