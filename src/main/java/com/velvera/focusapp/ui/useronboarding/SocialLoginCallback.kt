/*
 * A session callback that ignores the session it receives and sends GoogleLoginSuccess carrying
 * the user it was built with.
 */
package com.velvera.focusapp.ui.useronboarding

import app.event.AppEvent
import com.velvera.focusapp.shared.model.SessionInfo
import com.velvera.focusapp.shared.model.User

internal class SocialLoginCallback(
    private val viewModel: UserViewModel,
    private val newUser: User,
) : (SessionInfo?) -> Unit {
    override fun invoke(sessionInfo: SessionInfo?) {
        viewModel._state.send(AppEvent.GoogleLoginSuccess(newUser))
    }
}
