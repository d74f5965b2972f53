/*
 * Holds one Play Billing client and receives its purchase updates. start connects the client. Its
 * setup callback stores the owned subscription, sets ready, tells the relay and then runs the
 * callbacks that BillingSdk.register queued while ready was false. queryProducts and
 * launchPurchase use the same client. launchPurchase keeps its listener in purchaseListener, which
 * onPurchasesUpdated reads later, so each result goes to the latest launcher.
 */
package billing;

import android.app.Activity;
import android.app.Application;

import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.QueryProductDetailsParams;
import com.android.billingclient.api.QueryPurchasesParams;
import com.sdk.billinglibrary.BillingSdk;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import purchase.PurchaseListener;
import purchases.ProductsCallback;
import relays.SetupRelay;

/**
 * The one billing connection. start() connects, stores the owned subscription (or none) in the
 * preferences and tells the relay; queryProducts queries products; launchPurchase runs a
 * purchase.
 */
public final class BillingHelper implements PurchasesUpdatedListener {
    /**
     * BillingSdk.register reads this static to decide whether to call back at once or to queue the
     * callback.
     */
    public static BillingHelper instance;

    public final BillingClient client;
    public final SetupRelay relay;
    /**
     * Becomes true once the purchase query answers, even with an error, and false on disconnect.
     * While it is false, register adds to pending.
     */
    public boolean ready;
    /**
     * Emptied once, after the first purchase query that answers.
     */
    public final List<BillingSdk.ReadyCallback> pending = new ArrayList<>();
    public PurchaseListener purchaseListener;

    public BillingHelper(Application application, SetupRelay relay) {
        this.relay = relay;
        // Registering this object as the listener sends every purchase update to
        // onPurchasesUpdated.
        client = BillingClient.newBuilder(application).setListener(this).enablePendingPurchases().build();
    }

    public void start() {
        client.startConnection(new BillingClientStateListener() {
            @Override
            public void onBillingSetupFinished(BillingResult result) {
                // Without a connection the stored state stays as it was.
                if (result.getResponseCode() != BillingClient.BillingResponseCode.OK) {
                    // The relay is told even on failure. In that case ready stays false and
                    // pending stays queued.
                    relay.onComplete();
                    return;
                }
                QueryPurchasesParams params = QueryPurchasesParams.newBuilder().setProductType(BillingClient.ProductType.SUBS).build();
                client.queryPurchasesAsync(params, (queryResult, purchases) -> {
                    if (queryResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                        // An empty string stores "no subscription". With purchases [A purchased, B
                        // pending], owned ends as A; with several purchased ones, the last wins.
                        String owned = "";
                        for (Purchase purchase : purchases) {
                            if (purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED) {
                                // Only the first product id of the purchase is kept.
                                owned = purchase.getProducts().get(0);
                            }
                        }
                        BillingPreferences.setSubscribed(owned);
                    }
                    // Set even when the query failed, in which case the stored preference is
                    // unchanged.
                    ready = true;
                    relay.onComplete();
                    // Queued callbacks run in registration order, after the relay.
                    for (BillingSdk.ReadyCallback callback : pending) {
                        callback.onReady();
                    }
                    // Clearing the list means a later setup cannot run the same callbacks again.
                    pending.clear();
                });
            }

            @Override
            public void onBillingServiceDisconnected() {
                ready = false;
            }
        });
    }

    /**
     * Queries the subscription products with these ids.
     */
    public void queryProducts(List<String> productIds, ProductsCallback callback) {
        List<QueryProductDetailsParams.Product> products = new ArrayList<>();
        for (String id : productIds) {
            // Every id is queried as a subscription.
            products.add(QueryProductDetailsParams.Product.newBuilder().setProductId(id).setProductType(BillingClient.ProductType.SUBS).build());
        }
        QueryProductDetailsParams params = QueryProductDetailsParams.newBuilder().setProductList(products).build();
        // The callback receives a copy of the list even when the response is not OK, with ok set
        // to false.
        client.queryProductDetailsAsync(params, (result, list) ->
                callback.onResult(new ArrayList<>(list), result.getResponseCode() == BillingClient.BillingResponseCode.OK));
    }

    /**
     * Launches the purchase of one offer; the outcome goes to the listener.
     */
    public void launchPurchase(Activity activity, ProductDetails details, String offerToken, PurchaseListener listener) {
        // Stored before launching, because the outcome arrives later through onPurchasesUpdated.
        purchaseListener = listener;
        BillingFlowParams.ProductDetailsParams product = BillingFlowParams.ProductDetailsParams.newBuilder()
                .setProductDetails(details).setOfferToken(offerToken).build();
        BillingFlowParams params = BillingFlowParams.newBuilder().setProductDetailsParamsList(Collections.singletonList(product)).build();
        // Only a launch that fails at once is reported here. Any other outcome comes through
        // onPurchasesUpdated.
        if (client.launchBillingFlow(activity, params).getResponseCode() != BillingClient.BillingResponseCode.OK) {
            listener.onPurchaseError();
        }
    }

    /**
     * A purchased product is stored and acknowledged (success); a pending or already owned one
     * reports finished; a cancel reports canceled; anything else an error.
     */
    @Override
    public void onPurchasesUpdated(BillingResult result, List<Purchase> purchases) {
        PurchaseListener listener = purchaseListener;
        // With no listener stored, the update is dropped and the preference is not written.
        if (listener == null) return;
        int code = result.getResponseCode();
        // OK with a null list goes to the error branch. OK with only pending purchases goes to
        // onPurchaseFinished.
        if (code == BillingClient.BillingResponseCode.OK && purchases != null) {
            for (Purchase purchase : purchases) {
                if (purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED) {
                    BillingPreferences.setSubscribed(purchase.getProducts().get(0));
                    if (!purchase.isAcknowledged()) {
                        // The empty callback ignores the acknowledge result.
                        client.acknowledgePurchase(AcknowledgePurchaseParams.newBuilder().setPurchaseToken(purchase.getPurchaseToken()).build(), ackResult -> {
                        });
                    }
                    listener.onPurchaseSuccess();
                    // Only the first purchased entry is handled, and later ones are skipped.
                    return;
                }
            }
            listener.onPurchaseFinished();
        } else if (code == BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED) {
            listener.onPurchaseFinished();
        } else if (code == BillingClient.BillingResponseCode.USER_CANCELED) {
            listener.onPurchaseCanceled();
        } else {
            listener.onPurchaseError();
        }
    }
}
