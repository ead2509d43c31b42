/*
 * Forwards each billing response into the polling channel as a membership or null.
 */
package com.velvera.focusapp.ui.subscription.viewmodel

import com.velvera.focusapp.shared.network.data.ObjectBaseModel
import com.velvera.focusapp.ui.subscription.model.MemberShip
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.flow.FlowCollector

class PollResultSender(
    private val scope: ProducerScope<MemberShip?>
) : FlowCollector<ObjectBaseModel<MemberShip?>> {

    override suspend fun emit(value: ObjectBaseModel<MemberShip?>) {
        sendResult(value)
    }

    suspend fun sendResult(model: ObjectBaseModel<MemberShip?>) {
        val data = model.data
        // Only code 200 with non-null data sends the membership; code 200 without data, or code
        // 500, sends null.
        if (model.code == 200 && data != null) {
            scope.send(data)
        } else {
            scope.send(null)
        }
    }
}
