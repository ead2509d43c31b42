/*
 * Logs a polling failure's message under the PollingException tag, printing "null" when there is
 * none; nothing is emitted to the collector.
 */
package com.velvera.focusapp.ui.subscription.viewmodel

import android.util.Log
import com.velvera.focusapp.shared.network.data.ObjectBaseModel
import com.velvera.focusapp.ui.subscription.model.MemberShip
import kotlinx.coroutines.flow.FlowCollector

class PollErrorLogger {
    suspend operator fun invoke(collector: FlowCollector<ObjectBaseModel<MemberShip?>>, m: Throwable) {
        Log.e("PollingException", m.message.toString())
    }
}
