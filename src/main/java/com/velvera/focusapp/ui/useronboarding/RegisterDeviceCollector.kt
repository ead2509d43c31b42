/*
 * Turns each response from the session-info request into an event on the view model's _state: a
 * success code sends AppSessionAvailable with the response data, and any other code sends
 * ApiFailure when a message is present.
 */
package com.velvera.focusapp.ui.useronboarding

import app.event.AppEvent
import com.velvera.focusapp.shared.model.SessionInfo
import com.velvera.focusapp.shared.network.ApiEndpoints
import com.velvera.focusapp.shared.network.data.ObjectBaseModel
import kotlinx.coroutines.flow.FlowCollector

internal class RegisterDeviceCollector(
    private val viewModel: UserViewModel,
) : FlowCollector<Any?> {
    private suspend fun handleResponse(value: Any?) {
        // Generic arguments are erased, so only the ObjectBaseModel class is checked here, and a
        // null value matches no branch.
        val response = value as ObjectBaseModel<SessionInfo>?
        when {
            response != null && response.code == ApiEndpoints.RESPONSE_OK -> viewModel._state.send(AppEvent.AppSessionAvailable(response.data))
            response != null -> response.message?.let {
                viewModel._state.send(AppEvent.ApiFailure(it))
            }
        }
    }

    override suspend fun emit(value: Any?) {
        handleResponse(value)
    }
}
