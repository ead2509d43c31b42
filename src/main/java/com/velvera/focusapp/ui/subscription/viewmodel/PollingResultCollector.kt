/*
 * Turns each polled membership into a billing client update and a new state on the view model's
 * subCheckFlow. An expired membership is marked unsubscribed, with its trial expired and not
 * applicable, then pushed to the billing client and published in the state. An active membership
 * is marked subscribed and pushed, but the published state carries null. A null poll result also
 * publishes null. The billing client step is skipped when billingClient is null.
 */
package com.velvera.focusapp.ui.subscription.viewmodel

import android.util.Log
import com.velvera.focusapp.ui.subscription.model.MemberShip
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update

class PollingResultCollector(private val model: BillingViewModel) :
    FlowCollector<MemberShip?> {
    override suspend fun emit(value: MemberShip?) {
        processShip(value)
    }

    suspend fun processShip(ship: MemberShip?) {
        Log.d("Polling", "CycleResult")
        if (ship != null) {
            if (ship.hasSubscriptionExpired()) {
                Log.d("Polling", "SubExpired")
                ship.hasSubscribed = false
                ship.hasFreeTrialExpired = true
                ship.isTrialApplicable = false
                model.billingClient?.updateBackendProducts(ship)
                model.subCheckFlow.update {
                    PollControllerViewModel.SubscriptionState.OnAppSubscriptionStatsUpdate(ship)
                }
            } else {
                Log.d("Polling", "SubNotExpired")
                ship.hasSubscribed = true
                model.billingClient?.updateBackendProducts(ship)
                model.subCheckFlow.update {
                    PollControllerViewModel.SubscriptionState.OnAppSubscriptionStatsUpdate(null)
                }
            }
        } else {
            model.subCheckFlow.update {
                PollControllerViewModel.SubscriptionState.OnAppSubscriptionStatsUpdate(null)
            }
        }
    }
}
