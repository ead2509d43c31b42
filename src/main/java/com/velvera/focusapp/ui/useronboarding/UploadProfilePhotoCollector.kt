/*
 * Turns each photo upload response into one state event, with the two success codes handled alike
 * and null responses dropped without any event.
 */
package com.velvera.focusapp.ui.useronboarding

import com.velvera.focusapp.shared.model.User
import com.velvera.focusapp.shared.network.ApiEndpoints
import com.velvera.focusapp.shared.network.data.ObjectBaseModel
import app.event.AppEvent
import kotlinx.coroutines.flow.FlowCollector

/**
 * Terminal collector of the photo upload flow. Emits
 * `UploadUserProfilePhotoResponse(data)` on 200/201, otherwise `ApiFailure`.
 */
class UploadProfilePhotoCollector(
    private val viewModel: UserViewModel
) : FlowCollector<ObjectBaseModel<User>?> {
    override suspend fun emit(value: ObjectBaseModel<User>?) {
        when {
            // A response counts as success when its code is either RESPONSE_OK or
            // RESPONSE_CREATED; the response's data then goes out in the upload event.
            value != null && (value.code == ApiEndpoints.RESPONSE_OK || value.code == ApiEndpoints.RESPONSE_CREATED) ->
                viewModel._state.send(AppEvent.UploadUserProfilePhotoResponse(value.data))
            // Any other non-null response reports its message, but when the message is null the
            // return leaves emit and no event is sent.
            value != null -> viewModel._state.send(AppEvent.ApiFailure(value.message ?: return))
        }
    }
}
