/*
 * Fetches session info for the map on Dispatchers.IO and hands every emitted response to a
 * RegisterDeviceCollector.
 */
package com.velvera.focusapp.ui.useronboarding

import app.api.general.UserRepository
import kotlinx.coroutines.Dispatchers

internal class RegisterDeviceCoroutine(
    private val map: Map<String, Any?>,
    private val viewModel: UserViewModel,
) {
    suspend fun run() {
        UserRepository.fetchSessionInfo(
            map,
            Dispatchers.IO,
        ).collect(RegisterDeviceCollector(viewModel))
    }
}
