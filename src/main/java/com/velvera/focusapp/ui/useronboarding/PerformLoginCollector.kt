/*
 * Handles the session-info response of a login. On RESPONSE_OK it stores the returned user config
 * in AppSettings. It then passes the returned user, together with the user given to this
 * collector, to viewModel.sendUserCallBack, whose callback sends GoogleLoginSuccess. Any other
 * non-null response with a message sends ApiFailure.
 */
package com.velvera.focusapp.ui.useronboarding

import app.prefs.AppSettings
import app.event.AppEvent
import com.velvera.focusapp.shared.model.SessionInfo
import com.velvera.focusapp.shared.model.User
import com.velvera.focusapp.shared.network.ApiEndpoints
import com.velvera.focusapp.shared.network.data.ObjectBaseModel
import kotlinx.coroutines.flow.FlowCollector

class PerformLoginCollector(
    val viewModel: UserViewModel,
    val user: User
) : FlowCollector<ObjectBaseModel<SessionInfo>?> {
    override suspend fun emit(response: ObjectBaseModel<SessionInfo>?) {
        if (response != null && response.code == ApiEndpoints.RESPONSE_OK) {
            // The config is saved before sendUserCallBack runs, so it is stored first. A null data
            // passes null to saveUserConfig.
            AppSettings.saveUserConfig(response.data?.userConfig)
            // The lambda's sessionInfo comes from sendUserCallBack, not directly from
            // response.data, so the user in GoogleLoginSuccess depends on what that method
            // supplies.
            viewModel.sendUserCallBack(response.data?.user, user, { sessionInfo ->
                viewModel._state.send(AppEvent.GoogleLoginSuccess(sessionInfo?.user))
            })
        } else if (response != null) {
            val message = response.message
            if (message != null) {
                viewModel._state.send(AppEvent.ApiFailure(message))
            }
        }
    }
}
