/*
 * Completion hook for each polling fetch; its body is empty, so the collector and the cause are
 * ignored.
 */
package com.velvera.focusapp.ui.subscription.viewmodel

import com.velvera.focusapp.shared.network.data.ObjectBaseModel
import com.velvera.focusapp.ui.subscription.model.MemberShip
import kotlinx.coroutines.flow.FlowCollector

class PollFetchCatch {
    suspend operator fun invoke(collector: FlowCollector<ObjectBaseModel<MemberShip?>>, e: Throwable?) {
    }
}
