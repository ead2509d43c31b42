/*
 * Refreshes the session, passing Dispatchers.IO, and hands each response to an
 * UpdateDeviceCollector.
 */
package com.velvera.focusapp.ui.useronboarding

import app.api.general.UserRepository
import com.velvera.focusapp.shared.model.SessionInfo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.onEmpty

internal class UpdateDeviceCoroutine(
    private val map: Map<String, Any?>,
    private val onResult: ((SessionInfo?) -> Unit)?,
    private val viewModel: UserViewModel,
) {
    suspend fun run() {
        UserRepository.refreshSession(map, Dispatchers.IO)
            .onEmpty {
                UpdateDeviceOnError(onResult).invoke(null)
            }.collect(
                UpdateDeviceCollector(onResult, viewModel)
            )
    }
}
