package com.velvera.focusapp.ui.useronboarding

import com.velvera.focusapp.shared.model.User
import com.velvera.focusapp.shared.network.ApiEndpoints
import com.velvera.focusapp.shared.network.data.ObjectBaseModel
import app.event.AppEvent
import kotlinx.coroutines.flow.FlowCollector

/**
 * Terminal collector of the profile update flow. Emits
 * `UpdateUserProfileResponse(data)` on code 200, otherwise `ApiFailure`
 * with the response's message.
 */
class UpdateUserProfileCollector(
    private val viewModel: UserViewModel
) : FlowCollector<ObjectBaseModel<User>?> {
    override suspend fun emit(value: ObjectBaseModel<User>?) {
        when {
            // Only code 200 counts as success, and data is passed on even when null.
            value?.code == ApiEndpoints.RESPONSE_OK -> viewModel._state.send(AppEvent.UpdateUserProfileResponse(value.data))
            // A null response, or a non-200 one without a message, changes no state.
            value != null -> viewModel._state.send(AppEvent.ApiFailure(value.message ?: return))
        }
    }
}
