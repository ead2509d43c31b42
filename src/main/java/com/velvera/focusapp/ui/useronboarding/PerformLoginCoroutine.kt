/*
 * Fetches session info with map on Dispatchers.IO and feeds each response to
 * PerformLoginCollector. With no catch stage, any exception from the flow propagates out of run.
 */
package com.velvera.focusapp.ui.useronboarding

import app.api.general.UserRepository
import com.velvera.focusapp.shared.model.User
import kotlinx.coroutines.Dispatchers

class PerformLoginCoroutine(
    private val map: Map<String, Any>,
    private val viewModel: UserViewModel,
    private val user: User
) {
    suspend fun run() {
        UserRepository.fetchSessionInfo(map, Dispatchers.IO)
            .collect(PerformLoginCollector(viewModel, user))
    }
}
