/*
 * Turns each session-info response from a flow into a view model call: an OK code reloads the
 * user, and any other code sends the server message to error handling.
 */
package com.velvera.focusapp.ui.useronboarding

import com.velvera.focusapp.shared.model.SessionInfo
import com.velvera.focusapp.shared.network.ApiEndpoints
import com.velvera.focusapp.shared.network.data.ObjectBaseModel
import kotlinx.coroutines.flow.FlowCollector

internal class SetPairCollector(
    private val viewModel: UserViewModel,
) : FlowCollector<ObjectBaseModel<SessionInfo>> {
    override suspend fun emit(value: ObjectBaseModel<SessionInfo>) =
        handleModel(value)

    private suspend fun handleModel(model: ObjectBaseModel<SessionInfo>?) {
        if (model != null) {
            if (model.code == ApiEndpoints.RESPONSE_OK) {
                viewModel.getUser(
                    callback = SetPairEmptyCallback
                )
            } else {
                // A non-OK response whose message is null is dropped, and no error is reported.
                model.message?.let { viewModel.onError(it) }
            }
        }
    }
}
