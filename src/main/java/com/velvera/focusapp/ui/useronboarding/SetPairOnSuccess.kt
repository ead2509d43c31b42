/*
 * Start hook for the session-info flow, run before upstream collection begins; its empty body
 * emits nothing.
 */
package com.velvera.focusapp.ui.useronboarding

import com.velvera.focusapp.shared.model.SessionInfo
import com.velvera.focusapp.shared.network.data.ObjectBaseModel
import kotlinx.coroutines.flow.FlowCollector

internal class SetPairOnSuccess {
    suspend operator fun invoke(collector: FlowCollector<ObjectBaseModel<SessionInfo>>) {
    }
}
