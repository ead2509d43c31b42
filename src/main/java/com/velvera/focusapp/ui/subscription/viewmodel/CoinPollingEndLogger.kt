/*
 * Logs a debug line when a polling cycle ends; collector and e are ignored.
 */
package com.velvera.focusapp.ui.subscription.viewmodel

import android.util.Log
import com.velvera.focusapp.ui.subscription.model.MemberShip
import kotlinx.coroutines.flow.FlowCollector

class CoinPollingEndLogger {
    suspend fun invoke(collector: FlowCollector<MemberShip>, e: Throwable?) {
        Log.d("Polling", "CycleEnded")
    }
}
