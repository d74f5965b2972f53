package callbacks;

import androidx.fragment.app.FragmentActivity;

import com.sdk.billinglibrary.SubscriptionManager;
import com.sdk.onboardlibrary.OnBoardManager;

/**
 * Onboarding listener registered by the main screen; host is that screen.
 */
public final class OnboardCallback implements OnBoardManager.Listener {
    /**
     * Must be a FragmentActivity once onboarding finishes, or the cast throws ClassCastException.
     */
    public final Object host;
    public final int kind;

    public OnboardCallback(Object host, int kind) {
        this.host = host;
        this.kind = kind;
    }

    /**
     * Offers the paywall over the host when the user is exactly not subscribed.
     */
    @Override
    public final void onOnboardingFinished() {
        // Any other state, including one not yet known, skips the paywall.
        if (SubscriptionManager.getSubscriptionState() == SubscriptionManager.SUBSCRIPTION_STATE_NOT_SUBSCRIBED) {
            SubscriptionManager.launchBilling((FragmentActivity) host, new BillingCallback(0));
        }
    }
}
