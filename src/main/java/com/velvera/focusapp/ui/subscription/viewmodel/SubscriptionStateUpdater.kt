/*
 * Turns each billing-client state into the view model's subscription UI state. A state whose
 * failure reason is RESET is ignored. Any other state gives one ownership flag per tier, found
 * from the purchases' product ids. The purchases are then stored on the model and
 * _subscriptionState is replaced. Last, the billing client is told to clear a failure message that
 * is not empty.
 */
package com.velvera.focusapp.ui.subscription.viewmodel

import com.velvera.focusapp.ui.subscription.BillingClientExtension
import com.velvera.focusapp.ui.subscription.model.MemberShip
import kotlinx.coroutines.flow.update

class SubscriptionStateUpdater(private val model: BillingViewModel) : suspend (BillingClientExtension.BillingClientStatUI) -> Unit {
    override suspend fun invoke(newState: BillingClientExtension.BillingClientStatUI) {
        // With RESET, purchasesFromBillingClient and _subscriptionState keep their earlier values.
        if (newState.purchaseFailure.first != BillingClientExtension.PurchaseFailureReason.RESET) {
            // A flag is true if any purchase lists that tier's id. For example, one purchase with
            // the TIER_2 and TIER_3 ids sets both of those flags.
            val hasTier1 = newState.purchases.any { purchase ->
                purchase.products.contains(MemberShip.Tier.TIER_1.id)
            }
            val hasTier2 = newState.purchases.any { purchase ->
                purchase.products.contains(MemberShip.Tier.TIER_2.id)
            }
            val hasTier3 = newState.purchases.any { purchase ->
                purchase.products.contains(MemberShip.Tier.TIER_3.id)
            }
            val hasTier4 = newState.purchases.any { purchase ->
                purchase.products.contains(MemberShip.Tier.TIER_4.id)
            }

            model.apply {
                purchasesFromBillingClient = newState.purchases

                _subscriptionState.update {
                    BillingViewModel.SubscriptionStatUI(
                        hasTier1,
                        hasTier2,
                        hasTier3,
                        hasTier4,
                        newState.purchases,
                        newState.isNewPurchase,
                        null,
                        newState.purchaseFailure.second,
                        newState.purchaseFailure.first,
                    )
                }

                // The clear runs after the update, so the failure message is already in
                // _subscriptionState; an empty message skips the call.
                if (newState.purchaseFailure.second.isNotEmpty()) {
                    billingClient?.clearFailureState()
                }
            }
        }
    }
}
