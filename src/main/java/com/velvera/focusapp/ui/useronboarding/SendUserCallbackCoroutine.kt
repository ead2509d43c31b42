/*
 * Copies a returned user's fields into the stored user, saves it via AppSettings, and then updates
 * the registered device with the new user; a null callback is forwarded as a no-op.
 */
package com.velvera.focusapp.ui.useronboarding

import app.prefs.AppSettings
import com.velvera.focusapp.shared.model.SessionInfo
import com.velvera.focusapp.shared.model.User

internal class SendUserCallbackCoroutine(
    private val user: User,
    private val newUser: User,
    private val viewModel: UserViewModel,
    private val callback: ((SessionInfo?) -> Unit)?,
) {
    fun run() {
        user.name = newUser.name
        user.externalUserID = newUser.externalUserID
        user.externalAuthToken = newUser.externalAuthToken
        user.email = newUser.email
        user.loginType = newUser.loginType
        // An existing photo is kept, and the new one is used only when the stored user has none.
        if (user.photo == null && newUser.photo != null) {
            user.photo = newUser.photo
        }
        AppSettings.instance.saveUser(user)
        viewModel.updateRegisteredDeviceUserInfo(
            newUser,
            ForwardingSessionCallback(callback),
        )
    }
}
