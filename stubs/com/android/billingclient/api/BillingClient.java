// Stand-in for Play Billing's BillingClient: connects, owns no purchase, lists only products a test adds, buys only when a test says so.
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public class BillingClient {
    public interface BillingResponseCode {
        int OK = 0;
        int USER_CANCELED = 1;
        int ERROR = 6;
        int ITEM_ALREADY_OWNED = 7;
    }

    public interface ProductType {
        String SUBS = "subs";
    }

    /** Test hook: the products the store lists. */
    public static final List<ProductDetails> testProducts = new ArrayList<>();
    /** Test hook: the listener of the last purchase flow launched. */
    public static PurchasesUpdatedListener pendingFlow;

    /** Test hook: the store reports the pending flow's result, with one purchase of productId when it is given. */
    public static void testPurchaseResult(int responseCode, String productId) {
        List<Purchase> purchases = new ArrayList<>();
        if (productId != null) {
            purchases.add(new Purchase(productId));
        }
        pendingFlow.onPurchasesUpdated(new BillingResult(responseCode), purchases);
    }

    public static final class Builder {
        private PurchasesUpdatedListener listener;

        public Builder setListener(PurchasesUpdatedListener listener) {
            this.listener = listener;
            return this;
        }

        public Builder enablePendingPurchases() {
            return this;
        }

        public BillingClient build() {
            return new BillingClient(listener);
        }
    }

    private final PurchasesUpdatedListener listener;

    private BillingClient(PurchasesUpdatedListener listener) {
        this.listener = listener;
    }

    public static Builder newBuilder(Context context) {
        return new Builder();
    }

    /**
     * Reports setup as OK at once, on the caller's thread, without binding to the Play Store
     * service as Play Billing does.
     */
    public void startConnection(BillingClientStateListener stateListener) {
        stateListener.onBillingSetupFinished(new BillingResult(BillingResponseCode.OK));
    }

    public void queryPurchasesAsync(QueryPurchasesParams params, PurchasesResponseListener responseListener) {
        // Always OK with an empty list, so nothing is ever owned here.
        responseListener.onQueryPurchasesResponse(new BillingResult(BillingResponseCode.OK), new ArrayList<>());
    }

    public void queryProductDetailsAsync(QueryProductDetailsParams params, ProductDetailsResponseListener responseListener) {
        List<ProductDetails> found = new ArrayList<>();
        for (ProductDetails details : testProducts) {
            if (params.productIds.contains(details.getProductId())) {
                found.add(details);
            }
        }
        responseListener.onProductDetailsResponse(new BillingResult(BillingResponseCode.OK), found);
    }

    /**
     * Shows no purchase screen: it only stores this client's listener for testPurchaseResult and
     * reports OK.
     */
    public BillingResult launchBillingFlow(Activity activity, BillingFlowParams params) {
        pendingFlow = listener;
        return new BillingResult(BillingResponseCode.OK);
    }

    public void acknowledgePurchase(AcknowledgePurchaseParams params, AcknowledgePurchaseResponseListener responseListener) {
        // Always OK; the token is never checked.
        responseListener.onAcknowledgePurchaseResponse(new BillingResult(BillingResponseCode.OK));
    }
}
