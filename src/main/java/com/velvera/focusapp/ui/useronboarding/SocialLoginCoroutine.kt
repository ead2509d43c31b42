/*
 * Refreshes the user from the map on Dispatchers.IO and feeds the replies to a
 * SocialLoginCollector that holds the stored user and the new user.
 */
package com.velvera.focusapp.ui.useronboarding

import app.api.general.UserRepository
import com.velvera.focusapp.shared.model.User
import com.velvera.focusapp.shared.network.data.ObjectBaseModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.catch

internal class SocialLoginCoroutine(
    private val map: Map<String, Any?>,
    private val viewModel: UserViewModel,
    private val user: User,
    private val newUser: User,
) {
    suspend fun run() {
        // PerformSocialLoginErrorHandler handles upstream errors first, and the second catch runs
        // only if that handler throws; errors raised inside the collector are caught by neither.
        UserRepository.refreshUser(map, Dispatchers.IO)
            .onStart<ObjectBaseModel<User>?> { PerformSocialLoginOnStart().invoke(this) }
            .catch { e -> PerformSocialLoginErrorHandler(viewModel).invoke(this, e) }
            .catch { e -> PerformSocialLoginOnCatch().invoke(this, e) }
            .collect(SocialLoginCollector(viewModel, user, newUser))
    }
}
