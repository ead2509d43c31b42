/*
 * Posts the feedback map on Dispatchers.IO and routes responses and upstream errors to the view
 * model.
 */
package com.velvera.focusapp.ui.useronboarding

import app.api.general.GeneralRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.catch

internal class SendFeedbackCoroutine(
    private val map: HashMap<String, Any?>,
    private val viewModel: UserViewModel,
) {
    suspend fun run() {
        // Each catch sees only upstream errors, so the second one swallows only what the first
        // handler throws.
        GeneralRepository.sendFeedback(map, Dispatchers.IO)
            .onStart(SendFeedbackOnEach())
            .catch(SendFeedbackErrorHandler(viewModel))
            .catch(SendFeedbackIgnoreError())
            .collect(SendFeedbackCollector(viewModel))
    }
}
