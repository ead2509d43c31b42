/*
 * Delivers refreshed session info to the caller's callback or, when there is none, as a
 * PopulateUserDataResponse event on the view model's _state; a failure delivers null by the same
 * route.
 */
package com.velvera.focusapp.ui.useronboarding

import app.event.AppEvent
import com.velvera.focusapp.shared.model.SessionInfo
import com.velvera.focusapp.shared.network.ApiEndpoints
import com.velvera.focusapp.shared.network.data.ObjectBaseModel
import kotlinx.coroutines.flow.FlowCollector

internal class UpdateDeviceCollector(
    private val onResult: ((SessionInfo?) -> Unit)?,
    private val viewModel: UserViewModel,
) : FlowCollector<ObjectBaseModel<SessionInfo>> {
    override suspend fun emit(value: ObjectBaseModel<SessionInfo>) =
        handleSession(value)

    private suspend fun handleSession(model: ObjectBaseModel<SessionInfo>?) {
        if (model != null && model.code == ApiEndpoints.RESPONSE_OK) {
            // When a callback is given, it receives the whole session info and no event is sent.
            if (onResult != null) {
                onResult(model.data)
            } else {
                viewModel._state.send(AppEvent.PopulateUserDataResponse(
                    userInfo = model.data?.user
                ))
            }
        } else {
            // Any non-OK code reports its message if one is present, then still answers with null
            // so the waiting side gets a result.
            model?.message?.let { viewModel.onError(it) }
            if (onResult != null) {
                onResult(null)
            } else {
                viewModel._state.send(AppEvent.PopulateUserDataResponse(
                    userInfo = null
                ))
            }
        }
    }
}
