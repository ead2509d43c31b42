/*
 * Collects a membership flow until it ends, passing every value to a PollingResultCollector for
 * the given view model. Any upstream error goes to PollingErrorHandler, which emits nothing, so
 * the collection then ends without rethrowing.
 */
package com.velvera.focusapp.ui.subscription.viewmodel

import com.velvera.focusapp.ui.subscription.model.MemberShip
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart

class StartUsersCoinPolling(
    private val flow: Flow<MemberShip?>,
    private val model: BillingViewModel
) {
    suspend fun run(){
        flow
            .onStart { CoinPollingStartLogger() }
            .onCompletion { CoinPollingEndLogger() }
            .catch { e -> PollingErrorHandler().invoke(this,e) }
            .collect(PollingResultCollector(model))
    }
}
