package com.velvera.focusapp.ui.subscription.viewmodel

import com.velvera.focusapp.ui.subscription.model.MemberShip
import kotlinx.coroutines.flow.FlowCollector

/**
 * Emits nothing from the catch scope, so the polling flow simply completes.
 */
class PollingErrorHandler {
    // Errors of the polling flow are swallowed.
    suspend operator fun invoke(collector: FlowCollector<MemberShip?>, e: Throwable) {
    }
}
