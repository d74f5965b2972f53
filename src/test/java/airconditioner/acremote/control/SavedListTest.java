package airconditioner.acremote.control;

import static airconditioner.acremote.control.Screens.click;
import static airconditioner.acremote.control.Screens.dao;
import static airconditioner.acremote.control.Screens.launch;
import static airconditioner.acremote.control.Screens.popup;
import static airconditioner.acremote.control.Screens.screen;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import airconditioner.acremote.control.ui.activites.MainActivity;
import airconditioner.acremote.control.ui.brand.BrandFragment;
import airconditioner.acremote.control.ui.control.ControlFragment;

import com.sdk.billinglibrary.BillingActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The saved air conditioners: list, open, rename, delete and the trailing "add" row. */
@RunWith(RobolectricTestRunner.class)
public class SavedListTest {

    static RecyclerView list(MainActivity activity) {
        RecyclerView list = activity.findViewById(R.id.remote_list);
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);
        return list;
    }

    static String title(RecyclerView list, int row) {
        return ((TextView) list.getChildAt(row).findViewById(R.id.item_title)).getText().toString();
    }

    @Test
    public void listsTheSavedRowsAndOpensOne() {
        RecyclerView list = list(launch("Daikin", "LG"));
        assertEquals(3, list.getAdapter().getItemCount());
        assertEquals("Daikin", title(list, 0));
        assertEquals("LG", title(list, 1));

        click(list.getChildAt(1).findViewById(R.id.item_holder));
        assertTrue(screen() instanceof ControlFragment);
        assertEquals(dao().findById(screen().requireArguments().getInt("id")).name, "LG");
    }

    @Test
    public void renamesOnlyWithANameAndDeletes() {
        MainActivity activity = launch("Daikin");
        click(list(activity).getChildAt(0).findViewById(R.id.mst_icon));
        click(popup().findViewById(R.id.option_rename));
        ((EditText) popup().findViewById(R.id.name_input)).setText("");
        click(popup().findViewById(R.id.btn_save));
        assertEquals("Daikin", title(list(activity), 0));

        click(list(activity).getChildAt(0).findViewById(R.id.mst_icon));
        click(popup().findViewById(R.id.option_rename));
        ((EditText) popup().findViewById(R.id.name_input)).setText("Bedroom");
        click(popup().findViewById(R.id.btn_save));
        assertEquals("Bedroom", title(list(activity), 0));
        assertEquals("Bedroom", dao().findById(dao().getAll().blockingFirst().get(0).id).name);

        click(list(activity).getChildAt(0).findViewById(R.id.mst_icon));
        click(popup().findViewById(R.id.option_delete));
        click(popup().findViewById(R.id.btn_delete));
        assertEquals(0, dao().getCount());
        assertEquals(1, list(activity).getAdapter().getItemCount());
    }

    @Test
    public void addRowOpensTheBrandsFirstAndThePaywallForAnUnpaidSecond() {
        MainActivity activity = launch();
        click(list(activity).getChildAt(0).findViewById(R.id.item_holder));
        assertTrue(screen() instanceof BrandFragment);

        activity = launch("Daikin");
        shadowOf(activity).getNextStartedActivity();
        click(list(activity).getChildAt(1).findViewById(R.id.item_holder));
        Intent paywall = shadowOf(activity).getNextStartedActivity();
        assertEquals(BillingActivity.class.getName(), paywall.getComponent().getClassName());
    }
}
