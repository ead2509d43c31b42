/*
 * Takes the store's product details map, stores it on the BillingViewModel, signals through
 * LiveData that billing is ready, and then runs the free-trial check for every backend product.
 */
package com.velvera.focusapp.ui.subscription.viewmodel

import android.util.Log
import com.android.billingclient.api.ProductDetails

class PurchasableProductsLoader(private val model: BillingViewModel) : suspend (Map<String, ProductDetails>) -> Unit {
    override suspend fun invoke(detailsMap: Map<String, ProductDetails>) {
        model.apply {
            availableProducts = detailsMap

            // postValue delivers the value asynchronously on the main thread, so observers may run
            // after the loop below.
            _onBillingClientReadyWithProducts.postValue(true)

            Log.d("Purchase Size", "${detailsMap.size}<----")
            // No product is checked when billingClient is null or has no backend products.
            if(!billingClient?.backendProducts.isNullOrEmpty()){
                billingClient?.backendProducts?.forEach {
                    model.checkIfFreeSubApplicable(it)
                }
            }
        }
    }
}
