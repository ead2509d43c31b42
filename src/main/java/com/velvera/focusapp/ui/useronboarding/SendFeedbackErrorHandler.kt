package com.velvera.focusapp.ui.useronboarding

import app.event.AppEvent
import com.velvera.focusapp.shared.network.data.BaseModel
import com.velvera.focusapp.shared.network.data.ObjectBaseModel
import kotlinx.coroutines.flow.FlowCollector

internal class SendFeedbackErrorHandler(
    private val viewModel: UserViewModel,
) : SuspendingErrorHandler<ObjectBaseModel<BaseModel>> {
    override suspend fun invoke(
        flowCollector: FlowCollector<ObjectBaseModel<BaseModel>>,
        error: Throwable,
    ) {
        // The message, or the error's text form when it has none, becomes an ApiFailure and
        // nothing is emitted.
        viewModel._state.send(AppEvent.ApiFailure(error.message ?: error.toString()))
    }
}
