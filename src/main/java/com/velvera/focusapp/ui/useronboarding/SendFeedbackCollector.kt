/*
 * Turns each feedback response into a view-model event: a success code sends FeedbackResponse, and
 * any other code sends ApiFailure with the response message.
 */
package com.velvera.focusapp.ui.useronboarding

import app.event.AppEvent
import com.velvera.focusapp.shared.network.ApiEndpoints
import com.velvera.focusapp.shared.network.data.BaseModel
import com.velvera.focusapp.shared.network.data.ObjectBaseModel
import kotlinx.coroutines.flow.FlowCollector

internal class SendFeedbackCollector(
    private val viewModel: UserViewModel,
) : FlowCollector<Any?> {
    private suspend fun handleResponse(value: Any?) {
        val response = value as ObjectBaseModel<BaseModel>?
        when {
            response != null && response.code == ApiEndpoints.RESPONSE_OK -> viewModel._state.send(AppEvent.FeedbackResponse)
            // A failure response whose message is null sends no event at all, and a null response
            // is ignored the same way.
            response != null -> response.message?.let {
                viewModel._state.send(AppEvent.ApiFailure(it))
            }
        }
    }

    override suspend fun emit(value: Any?) {
        handleResponse(value)
    }
}
