/*
 * Runs the profile update request on the IO dispatcher and sends each response, or any upstream
 * failure, to the view model's state channel as an event.
 */
package com.velvera.focusapp.ui.useronboarding

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import app.api.general.UserRepository

/**
 * Sends the given profile fields and reports the result to the view
 * model's state.
 */
class UpdateUserProfileCoroutine(
    private val params: Map<String, Any?>,
    private val viewModel: UserViewModel
) {
    suspend operator fun invoke() {
        // catch comes after onStart and onCompletion, so it handles failures from the request and
        // from those steps, but not failures thrown by the collector below it.
        UserRepository
            .syncUser(params, Dispatchers.IO)
            .onStart(UpdateProfileOnSuccess())
            .onCompletion(UpdateUserProfileCatchNoop())
            .catch(UpdateUserProfileErrorHandler(viewModel))
            .collect(UpdateUserProfileCollector(viewModel))
    }
}
