/*
 * Sets up the activity that hosts the fragment container. It inflates and checks its layout,
 * applies the stored dark-mode choice, and registers itself in the onboarding library's static
 * listener. On first run it opens the onboarding screen; on later runs it may open billing when
 * the subscription state is 2. Each resume may hand the activity to App.adsManager when a purchase
 * is needed, and onDestroy clears the static listener only if it still points to this instance.
 */
package airconditioner.acremote.control.ui.activites;

import airconditioner.acremote.control.App;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBindings;

import callbacks.BillingCallback;
import callbacks.OnboardCallback;

import com.cleversolutions.ads.m_2;
import com.sdk.billinglibrary.SubscriptionManager;
import com.sdk.onboardlibrary.OnBoardActivity;
import com.sdk.onboardlibrary.OnBoardManager;

import app.airconditioner.dao.PreferencesMigrator;

public class MainActivity extends AppCompatActivity {
    public static final int DEFAULT_VALUE;

    static {
        DEFAULT_VALUE = 0;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflated without a parent, then checked: if the required fragment container child is
        // absent, the exception names its resource rather than the app failing later on a missing
        // view.
        final View view = getLayoutInflater().inflate(2131558430, null, false);
        if ((FragmentContainerView) ViewBindings.findChildViewById(view, 2131362520) == null) {
            final String resourceName = view.getResources().getResourceName(2131362520);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        setContentView((FrameLayout) view);

        final SharedPreferences preferences = PreferencesMigrator.getInstance(this).preferences;
        // Switches to night mode only when the stored flag is true and the current default
        // differs; a false flag leaves whatever mode is already set.
        if (preferences.getBoolean("isDarkMode", false) &&
                AppCompatDelegate.getDefaultNightMode() != AppCompatDelegate.MODE_NIGHT_YES) {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES);
        }

        // Callback used by the onboarding library
        OnBoardManager.listener = new OnboardCallback(this, 0);

        final SharedPreferences sharedPreferences = getSharedPreferences("onboard", MODE_PRIVATE);
        // The flag defaults to false, so a fresh install always goes to onboarding first.
        if (!sharedPreferences.getBoolean("shown", false))
            startActivity(new Intent(this, OnBoardActivity.class));
        else {
            final OnBoardManager.Listener listener = OnBoardManager.listener;
            if (listener != null) {
                // The listener was assigned a few lines above, so both casts hold and host is this
                // activity.
                final MainActivity activity = (MainActivity) ((OnboardCallback) listener).host;
                if (SubscriptionManager.getSubscriptionState() == 2)
                    SubscriptionManager.launchBilling(activity, new BillingCallback(0));
            }
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        if (SubscriptionManager.needsPurchase()) {
            final m_2 adsManager = App.adsManager;
            if (adsManager != null && adsManager.e())
                App.adsManager.a(this, null);
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // The static onboarding listener must not keep this screen once it is gone.
        if (OnBoardManager.listener instanceof OnboardCallback && ((OnboardCallback) OnBoardManager.listener).host == this)
            OnBoardManager.listener = null;
    }

}
