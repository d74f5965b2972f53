package purchase;

/**
 * Outcome of one purchase flow.
 */
public interface PurchaseListener {
    void onPurchaseSuccess();

    void onPurchaseFinished();

    /**
     * Error and cancel are separate calls, so a user's cancel need not show as an error.
     */
    void onPurchaseError();

    void onPurchaseCanceled();
}
