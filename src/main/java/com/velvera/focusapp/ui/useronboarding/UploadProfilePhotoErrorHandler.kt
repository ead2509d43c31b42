package com.velvera.focusapp.ui.useronboarding

import com.velvera.focusapp.shared.model.User
import com.velvera.focusapp.shared.network.data.ObjectBaseModel
import app.event.AppEvent
import kotlinx.coroutines.flow.FlowCollector

/**
 * Final `catch` of the photo upload flow: reports the failure's message
 * as `ApiFailure`, or nothing when it has no message.
 */
class UploadProfilePhotoErrorHandler(
    private val viewModel: UserViewModel
) : suspend (FlowCollector<ObjectBaseModel<User>?>, Throwable) -> Unit {
    override suspend operator fun invoke(
        collector: FlowCollector<ObjectBaseModel<User>?>,
        throwable: kotlin.Throwable
    ) {
        // `?: return` skips the state update, so a failure without a message leaves the previous
        // state unchanged.
        viewModel._state.send(AppEvent.ApiFailure(throwable.message ?: return))
    }
}
