// Stand-in for Play Billing's com.android.billingclient.api.PurchasesResponseListener (see
// PlayStoreStandIn): gets the purchases the device's account owns.
package com.android.billingclient.api;

import java.util.List;

public interface PurchasesResponseListener {
    void onQueryPurchasesResponse(BillingResult billingResult, List<Purchase> purchases);
}
