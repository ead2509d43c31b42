// Stand-in for Play Billing's com.android.billingclient.api.PurchasesUpdatedListener (see
// PlayStoreStandIn): told the outcome of a purchase flow (purchases is null when none came).
package com.android.billingclient.api;

import java.util.List;

public interface PurchasesUpdatedListener {
    void onPurchasesUpdated(BillingResult billingResult, List<Purchase> purchases);
}
