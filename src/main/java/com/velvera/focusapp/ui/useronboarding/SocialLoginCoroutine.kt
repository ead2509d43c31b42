package com.velvera.focusapp.ui.useronboarding

import app.api.general.UserRepository
import com.velvera.focusapp.shared.model.User
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.M
import kotlinx.coroutines.flow.O
import kotlinx.coroutines.flow.catch

internal class SocialLoginCoroutine(
    private val map: Map<String, Any?>,
    private val viewModel: UserViewModel,
    private val user: User,
    private val newUser: User,
) {
    /**
     * Errors reaching catch go to PerformSocialLoginErrorHandler; every emitted value is handled
     * by SocialLoginCollector.
     */
    suspend fun run() {
        // Suspends until the refreshUser flow completes.
        UserRepository.instance.refreshUser(map, Dispatchers.b())
            .O(PerformSocialLoginOnStart())
            .M(PerformSocialLoginOnCatch())
            .catch(PerformSocialLoginErrorHandler(viewModel))
            .collect(SocialLoginCollector(viewModel, user, newUser))
    }
}
