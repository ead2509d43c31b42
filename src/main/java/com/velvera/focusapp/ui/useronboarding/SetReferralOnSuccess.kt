/*
 * Start hook for the user-load flow, run before upstream collection begins; its empty body emits
 * nothing.
 */
package com.velvera.focusapp.ui.useronboarding

import com.velvera.focusapp.shared.model.User
import com.velvera.focusapp.shared.network.data.ObjectBaseModel
import kotlinx.coroutines.flow.FlowCollector

internal class SetReferralOnSuccess {
    suspend operator fun invoke(collector: FlowCollector<ObjectBaseModel<User>>) {}
}
