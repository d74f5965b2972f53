package callbacks;

import subscription.SubscriptionListener;

/**
 * Listener passed with the paywall launches of the main screen and of the onboarding's end.
 */
public final class BillingCallback implements SubscriptionListener {
    /**
     * The onboarding's end passes 0.
     */
    public final int kind;

    public BillingCallback(int kind) {
        this.kind = kind;
    }
}
