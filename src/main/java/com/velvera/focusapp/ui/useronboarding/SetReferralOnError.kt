/*
 * Catch hook for the user-load flow; its empty body swallows the failure, so nothing is emitted or
 * rethrown.
 */
package com.velvera.focusapp.ui.useronboarding

import com.velvera.focusapp.shared.model.User
import com.velvera.focusapp.shared.network.data.ObjectBaseModel
import kotlinx.coroutines.flow.FlowCollector

internal class SetReferralOnError {
    suspend operator fun invoke(collector: FlowCollector<ObjectBaseModel<User>>, cause: Throwable?) {
    }
}
