package com.velvera.focusapp.ui.useronboarding

import app.event.AppEvent
import com.velvera.focusapp.shared.model.User
import com.velvera.focusapp.shared.network.data.ObjectBaseModel
import kotlinx.coroutines.flow.FlowCollector

class PerformSocialLoginErrorHandler(
    val viewModel: UserViewModel
) {
    /**
     * Only failures with a non-null message reach _state.send as ApiFailure; the others are dropped.
     */
    suspend operator fun invoke(collector: FlowCollector<ObjectBaseModel<User>?>, error: Throwable) {
        val message = error.message
        if (message != null) {
            viewModel._state.send(AppEvent.ApiFailure(message))
        }
    }
}
