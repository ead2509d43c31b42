// Stand-in for Play Billing's com.android.billingclient.api.BillingClient (no Play Store runs under
// Robolectric): a client that connects at once and answers from PlayStoreStandIn, the device's
// store: no purchases owned, product details for the ids asked, purchase flows left unpaid unless
// a test says otherwise. Answers come back on the main looper, as from the real service.
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Answers billing calls from a flag and PlayStoreStandIn instead of the Play Store service,
 * posting each listener reply to the main looper; startConnection must run first or every call
 * reports SERVICE_DISCONNECTED.
 */
public class BillingClient {
    /** Product types. */
    public static final class ProductType {
        private ProductType() {}

        public static final String SUBS = "subs";
    }

    /** Response codes of billing calls. */
    public static final class BillingResponseCode {
        private BillingResponseCode() {}

        public static final int SERVICE_DISCONNECTED = -1;
        public static final int OK = 0;
        public static final int USER_CANCELED = 1;
        public static final int BILLING_UNAVAILABLE = 3;
        public static final int ITEM_UNAVAILABLE = 4;
        public static final int DEVELOPER_ERROR = 5;
        public static final int ERROR = 6;
        public static final int ITEM_ALREADY_OWNED = 7;
    }

    private final PurchasesUpdatedListener purchasesUpdatedListener;
    private final Handler main = new Handler(Looper.getMainLooper());
    private volatile boolean ready;

    private BillingClient(PurchasesUpdatedListener listener) {
        this.purchasesUpdatedListener = listener;
    }

    public static Builder newBuilder(Context context) {
        return new Builder();
    }

    public static final class Builder {
        private PurchasesUpdatedListener listener;
        private boolean pendingPurchases;

        public Builder setListener(PurchasesUpdatedListener listener) {
            this.listener = listener;
            return this;
        }

        /** Accepts purchases that are paid later (required before build()). */
        public Builder enablePendingPurchases() {
            pendingPurchases = true;
            return this;
        }

        public BillingClient build() {
            if (listener == null) throw new IllegalArgumentException("Please provide a valid listener for purchases updates.");
            if (!pendingPurchases) throw new IllegalArgumentException("Support for pending purchases must be enabled.");
            return new BillingClient(listener);
        }
    }

    private static BillingResult result(int code, String message) {
        return new BillingResult(code, message);
    }

    public boolean isReady() { return ready; }

    /** Connects to the store; the listener hears the outcome. */
    public void startConnection(BillingClientStateListener listener) {
        // Play Billing binds to the store asynchronously and can fail; this stub sets ready at
        // once and always reports OK.
        ready = true;
        main.post(() -> listener.onBillingSetupFinished(result(BillingResponseCode.OK, "")));
    }

    public void endConnection() {
        ready = false;
    }

    public void queryProductDetailsAsync(QueryProductDetailsParams params, ProductDetailsResponseListener listener) {
        if (!ready) {
            main.post(() -> listener.onProductDetailsResponse(
                    result(BillingResponseCode.SERVICE_DISCONNECTED, "Service disconnected."), new ArrayList<>()));
            return;
        }
        List<ProductDetails> details = new ArrayList<>();
        for (QueryProductDetailsParams.Product p : params.getProducts()) {
            if (p.getProductId() != null && !p.getProductId().isEmpty()) {
                details.add(PlayStoreStandIn.detailsOf(p.getProductId(), p.getProductType()));
            }
        }
        main.post(() -> listener.onProductDetailsResponse(result(BillingResponseCode.OK, ""), details));
    }

    public void queryPurchasesAsync(QueryPurchasesParams params, PurchasesResponseListener listener) {
        if (!ready) {
            main.post(() -> listener.onQueryPurchasesResponse(
                    result(BillingResponseCode.SERVICE_DISCONNECTED, "Service disconnected."), new ArrayList<>()));
            return;
        }
        // Only subscriptions are looked up here; any other product type gets an empty list, unlike
        // Play Billing, which also returns owned in-app purchases.
        List<Purchase> purchases = ProductType.SUBS.equals(params.getProductType())
                ? PlayStoreStandIn.ownedPurchases() : new ArrayList<>();
        main.post(() -> listener.onQueryPurchasesResponse(result(BillingResponseCode.OK, ""), purchases));
    }

    /**
     * Opens the store's purchase sheet for the first product of params. The result says whether it
     * opened; the purchase's outcome reaches the PurchasesUpdatedListener.
     */
    public BillingResult launchBillingFlow(Activity activity, BillingFlowParams params) {
        if (!ready) return result(BillingResponseCode.SERVICE_DISCONNECTED, "Service disconnected.");
        List<BillingFlowParams.ProductDetailsParams> list = params.getProductDetailsParamsList();
        if (list.isEmpty() || list.get(0).getProductDetails() == null) {
            return result(BillingResponseCode.DEVELOPER_ERROR, "No product details given.");
        }
        String productId = list.get(0).getProductDetails().getProductId();
        BillingFlowParams.SubscriptionUpdateParams update = params.getSubscriptionUpdateParams();
        // The activity is ignored and no purchase sheet opens: PlayStoreStandIn decides the
        // outcome at once, and a null purchase is reported as USER_CANCELED.
        Purchase purchase = PlayStoreStandIn.completeFlow(productId, update == null ? null : update.getOldPurchaseToken());
        main.post(() -> {
            if (purchase == null) {
                purchasesUpdatedListener.onPurchasesUpdated(result(BillingResponseCode.USER_CANCELED, "User canceled."), null);
            } else {
                purchasesUpdatedListener.onPurchasesUpdated(result(BillingResponseCode.OK, ""), Collections.singletonList(purchase));
            }
        });
        return result(BillingResponseCode.OK, "");
    }
}
