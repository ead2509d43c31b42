/*
 * Fetches session info for the request map and hands each response to a SetPairCollector.
 */
package com.velvera.focusapp.ui.useronboarding

import app.api.general.UserRepository
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.onStart

internal class SetPairCoroutine(
    private val map: Map<String, Any?>,
    private val viewModel: UserViewModel,
) {
    suspend fun run() {
        UserRepository.getSessionInfo(map)
            .onStart {
                SetPairOnSuccess()(this)
            }.catch {
                // A failure from upstream is caught here, so run returns without rethrowing it.
                SetPairOnError()(this, it)
            }.collect(
                SetPairCollector(viewModel)
            )
    }
}
