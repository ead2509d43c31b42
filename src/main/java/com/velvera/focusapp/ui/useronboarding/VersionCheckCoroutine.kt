package com.velvera.focusapp.ui.useronboarding

import kotlinx.coroutines.flow.catch
import app.api.general.UserRepository

/**
 * Loads the app config: getAppConfig → catch with VersionCheckErrorHandler
 * → collect with VersionCheckCollector.
 */
class VersionCheckCoroutine(
    private val params: Map<String, Any?>,
    private val viewModel: UserViewModel
) {
    suspend operator fun invoke() {
        // No dispatcher is passed and there is no onStart or onCompletion step. catch covers only
        // getAppConfig failures.
        UserRepository
            .getAppConfig(params)
            .catch(VersionCheckErrorHandler(viewModel))
            .collect(VersionCheckCollector(viewModel))
    }
}
