/*
 * Catch hook for the session-info flow; its empty body swallows the failure, so nothing is emitted
 * or rethrown.
 */
package com.velvera.focusapp.ui.useronboarding

import com.velvera.focusapp.shared.model.SessionInfo
import com.velvera.focusapp.shared.network.data.ObjectBaseModel
import kotlinx.coroutines.flow.FlowCollector

internal class SetPairOnError {
    suspend operator fun invoke(collector: FlowCollector<ObjectBaseModel<SessionInfo>>, cause: Throwable?) {
    }
}
