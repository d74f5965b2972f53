package testing;

import airconditioner.acremote.control.App;
import airconditioner.acremote.control.R;
import airconditioner.acremote.control.db.AirCondDataBase;
import airconditioner.acremote.control.ui.test.TestRemoteFragment;

import android.view.View;
import android.widget.PopupWindow;

import androidx.core.content.ContextCompat;

import entity.AirConditionerEntity;

import ui.binding.PagerToolbarBinding;

/**
 * The test popup's "it works": saves the brand with the code set of the page shown and returns to
 * the list of saved air conditioners.
 */
public final class TestSendClickListener implements View.OnClickListener {
    public final TestRemoteFragment fragment;
    public final PopupWindow window;

    public TestSendClickListener(TestRemoteFragment fragment, PopupWindow window) {
        this.fragment = fragment;
        this.window = window;
    }

    @Override
    public final void onClick(View view) {
        // Pages are 0-based and code sets start at 1, so the second page saves conf 2.
        int conf = ((PagerToolbarBinding) fragment.binding).pager.getCurrentItem() + 1;
        // Every saved entry gets the primary colour.
        int color = ContextCompat.getColor(fragment.requireContext(), R.color.primary);
        // The entry is saved before the popup closes and the screen is left.
        AirCondDataBase.Companion.getInstance(App.instance).airConditionerDao()
                .insert(new AirConditionerEntity(fragment.remoteName, color, conf));
        window.dismiss();
        // false keeps the main screen on the stack and drops the brand and test screens above it.
        fragment.getNavController().popBackStack(R.id.mainFragment, false);
    }
}
