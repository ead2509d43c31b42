// Stand-in for Play Billing's com.android.billingclient.api.ProductDetailsResponseListener (see
// PlayStoreStandIn): gets the store's details of the products asked for.
package com.android.billingclient.api;

import java.util.List;

public interface ProductDetailsResponseListener {
    void onProductDetailsResponse(BillingResult billingResult, List<ProductDetails> productDetailsList);
}
