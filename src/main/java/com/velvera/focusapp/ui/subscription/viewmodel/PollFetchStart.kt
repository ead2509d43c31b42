/*
 * Start hook run before each polling fetch; its body is empty, so it emits nothing.
 */
package com.velvera.focusapp.ui.subscription.viewmodel

import com.velvera.focusapp.shared.network.data.ObjectBaseModel
import com.velvera.focusapp.ui.subscription.model.MemberShip
import kotlinx.coroutines.flow.FlowCollector

class PollFetchStart {
    suspend operator fun invoke(collector: FlowCollector<ObjectBaseModel<MemberShip?>>) {
    }
}
