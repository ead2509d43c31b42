/*
 * Completion hook for the user-load flow that receives the cause or null; its empty body has no
 * effect.
 */
package com.velvera.focusapp.ui.useronboarding

import com.velvera.focusapp.shared.model.User
import com.velvera.focusapp.shared.network.data.ObjectBaseModel
import kotlinx.coroutines.flow.FlowCollector

internal class SetReferralOnFailure {
    suspend operator fun invoke(collector: FlowCollector<ObjectBaseModel<User>>, cause: Throwable?) {
    }
}
