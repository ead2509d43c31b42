/*
 * Handles a social-login response. On a success code it passes the returned user and the stored
 * user to sendUserCallBack, together with a SocialLoginCallback that sends GoogleLoginSuccess for
 * newUser when invoked. On any other code it reports the message as ApiFailure.
 */
package com.velvera.focusapp.ui.useronboarding

import app.event.AppEvent
import com.velvera.focusapp.shared.model.User
import com.velvera.focusapp.shared.network.ApiEndpoints
import com.velvera.focusapp.shared.network.data.ObjectBaseModel
import kotlinx.coroutines.flow.FlowCollector

internal class SocialLoginCollector(
    private val viewModel: UserViewModel,
    private val user: User,
    private val newUser: User,
) : FlowCollector<Any?> {
    private suspend fun handleResponse(value: Any?) {
        // Only the ObjectBaseModel class is checked at runtime, and a null value matches neither
        // branch.
        val response = value as ObjectBaseModel<User>?
        when {
            response != null && response.code == ApiEndpoints.RESPONSE_OK -> {
                viewModel.sendUserCallBack(
                    response.data,
                    user,
                    SocialLoginCallback(viewModel, newUser),
                )
            }
            response != null -> {
                response.message?.let {
                    viewModel._state.send(AppEvent.ApiFailure(it))
                }
            }
        }
    }

    override suspend fun emit(value: Any?) {
        handleResponse(value)
    }
}
