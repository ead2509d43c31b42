// Part of the Play Billing stand-in (no Play Store runs under Robolectric): the store side of the
// device. It answers like a store that is reachable and where the device's account has paid for
// nothing: no purchases owned, details for every subscription id asked (one base plan each), and a
// purchase flow that the user leaves without paying. Only a test's own call (payNextPurchase) makes
// it answer paid; reset() brings back the unpaid store.
package com.android.billingclient.api;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.UUID;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class PlayStoreStandIn {
    /** Price of every base plan this store lists. */
    static final long BASE_PLAN_PRICE_MICROS = 4_990_000L;
    static final String BASE_PLAN_FORMATTED_PRICE = "$4.99";
    static final String BASE_PLAN_PERIOD = "P1M";

    private static final List<Purchase> owned = new ArrayList<>();
    private static boolean payNext;

    private PlayStoreStandIn() {}

    /** Test hook: the next purchase flow ends with the user paying. */
    public static synchronized void payNextPurchase() {
        payNext = true;
    }

    /** Test hook: back to the unpaid store. */
    public static synchronized void reset() {
        owned.clear();
        payNext = false;
    }

    static synchronized List<Purchase> ownedPurchases() {
        return new ArrayList<>(owned);
    }

    static ProductDetails detailsOf(String productId, String productType) {
        if (!BillingClient.ProductType.SUBS.equals(productType)) {
            return new ProductDetails(productId, productType, productId, null);
        }
        ProductDetails.PricingPhase phase = new ProductDetails.PricingPhase(
                BASE_PLAN_PRICE_MICROS, BASE_PLAN_FORMATTED_PRICE, BASE_PLAN_PERIOD);
        ProductDetails.SubscriptionOfferDetails basePlan = new ProductDetails.SubscriptionOfferDetails(
                productId + ":base", Collections.emptyList(),
                new ProductDetails.PricingPhases(Collections.singletonList(phase)));
        return new ProductDetails(productId, productType, productId, Collections.singletonList(basePlan));
    }

    /**
     * The end of a purchase flow for productId: null when the user leaves without paying,
     * otherwise the new purchase (which takes the place of the one with oldToken, if given).
     */
    static synchronized Purchase completeFlow(String productId, String oldToken) {
        if (!payNext || productId == null) return null;
        payNext = false;
        if (oldToken != null) owned.removeIf(p -> oldToken.equals(p.getPurchaseToken()));
        Purchase p = newPurchase(productId, System.currentTimeMillis(), false);
        owned.add(p);
        return p;
    }

    private static Purchase newPurchase(String productId, long time, boolean acknowledged) {
        try {
            JSONObject json = new JSONObject()
                    .put("productIds", new JSONArray().put(productId))
                    .put("purchaseToken", UUID.randomUUID().toString())
                    .put("purchaseTime", time)
                    .put("purchaseState", Purchase.PurchaseState.PURCHASED)
                    .put("acknowledged", acknowledged);
            return new Purchase(json.toString());
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }
}
