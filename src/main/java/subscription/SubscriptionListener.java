package subscription;

/**
 * Passed with a paywall launch; SubscriptionManager keeps it in its callback field.
 */
public interface SubscriptionListener {
}
