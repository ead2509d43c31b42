/*
 * Loads the user for the request map and hands each response to a SetReferralCollector.
 */
package com.velvera.focusapp.ui.useronboarding

import app.api.general.UserRepository
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart

internal class SetReferralCoroutine(
    private val map: Map<String, Any?>,
    private val name: String?,
    private val code: String?,
    private val viewModel: UserViewModel,
) {
    suspend fun run() {
        UserRepository.loadUser(map)
            .onStart { SetReferralOnSuccess()(this) }
            .catch { cause -> SetReferralOnError()(this, cause) }
            .onCompletion { cause -> SetReferralOnFailure()(this, cause) }
            .collect(
                SetReferralCollector(name, code, viewModel)
            )
    }
}
