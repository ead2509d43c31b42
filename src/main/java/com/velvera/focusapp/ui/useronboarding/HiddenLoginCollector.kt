/*
 * Routes each response it collects by its code. A response whose code equals
 * ApiEndpoints.RESPONSE_OK is a success, and isCallbackMode decides whether it goes to callback or
 * to the view model's _state channel. Any other non-null response sends an ApiFailure event with
 * its message.
 */
package com.velvera.focusapp.ui.useronboarding

import app.event.AppEvent
import com.velvera.focusapp.shared.network.ApiEndpoints
import com.velvera.focusapp.shared.network.data.BaseModel
import com.velvera.focusapp.shared.network.data.ObjectBaseModel
import kotlinx.coroutines.flow.FlowCollector

class HiddenLoginCollector(
    val isCallbackMode: Boolean,
    val callback: (Boolean) -> Unit,
    val viewModel: UserViewModel
) : FlowCollector<ObjectBaseModel<BaseModel>?> {
    override suspend fun emit(response: ObjectBaseModel<BaseModel>?) {
        if (response != null && response.code == ApiEndpoints.RESPONSE_OK) {
            // In callback mode, success goes only to callback and never to _state.send.
            if (isCallbackMode) {
                callback.invoke(true)
            } else {
                viewModel._state.send(AppEvent.HiddenLoginResponse)
            }
        } else if (response != null) {
            val message = response.message
            if (message != null) {
                viewModel._state.send(AppEvent.ApiFailure(message))
            }
        }
    }
}
