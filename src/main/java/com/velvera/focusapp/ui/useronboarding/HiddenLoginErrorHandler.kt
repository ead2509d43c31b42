/*
 * Turns an exception from the hidden-login flow into an ApiFailure event on the view model's
 * _state channel, using the exception's message. An exception with a null message sends nothing.
 */
package com.velvera.focusapp.ui.useronboarding

import app.event.AppEvent
import com.velvera.focusapp.shared.network.data.BaseModel
import com.velvera.focusapp.shared.network.data.ObjectBaseModel
import kotlinx.coroutines.flow.FlowCollector

class HiddenLoginErrorHandler(
    val viewModel: UserViewModel
) {
    suspend operator fun invoke(collector: FlowCollector<ObjectBaseModel<BaseModel>?>, error: Throwable) {
        val message = error.message
        if (message != null) {
            viewModel._state.send(AppEvent.ApiFailure(message))
        }
    }
}
