package startup;

import airconditioner.acremote.control.App;
import airconditioner.acremote.control.R;

import android.app.Application;
import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;

import com.cleversolutions.ads.AdType;
import com.cleversolutions.ads.android.CAS;
import com.sdk.billinglibrary.SubscriptionManager;

import purchases.SetupListener;

/**
 * kind 0: start-up listener of the billing setup (target is the App). kind 2: toolbar menu of the
 * test screen (target is that fragment).
 */
public final class AppInitializer implements SetupListener, Toolbar.OnMenuItemClickListener {
    public final Object target;
    public final int kind;

    /**
     * The target must match the kind. The callbacks cast it without checking, so a wrong type
     * throws ClassCastException.
     */
    public AppInitializer(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    /**
     * Billing state is known now; an unpaid user gets the ads manager.
     */
    @Override
    public final void onComplete() {
        // A paid user gets no ads manager, and an existing one is left as it was.
        if (SubscriptionManager.needsPurchase()) {
            Application application = (Application) target;
            // The package name is the manager id, and only interstitial ads are set up.
            App.adsManager = CAS.buildManager().withManagerId(application.getPackageName())
                    .withAdTypes(AdType.Interstitial).initialize(application);
        }
    }

    /**
     * The settings item opens the settings screen; other items are not handled.
     */
    @Override
    public final boolean onMenuItemClick(MenuItem item) {
        if (item.getItemId() == R.id.menu_item_test_settings) {
            NavHostFragment.findNavController((Fragment) target).navigate(R.id.settingsFragment);
            // true consumes the click, and false lets the toolbar's other handling see the item.
            return true;
        }
        return false;
    }
}
