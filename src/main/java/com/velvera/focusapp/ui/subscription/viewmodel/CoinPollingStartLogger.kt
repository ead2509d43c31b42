/*
 * Logs a debug line when a polling cycle starts; collector is ignored.
 */
package com.velvera.focusapp.ui.subscription.viewmodel

import android.util.Log
import com.velvera.focusapp.ui.subscription.model.MemberShip
import kotlinx.coroutines.flow.FlowCollector

class CoinPollingStartLogger {
    suspend fun invoke(collector: FlowCollector<MemberShip>) {
        Log.d("Polling", "CycleStarted")
    }
}
