/*
 * Runs the hidden-login request: it calls UserRepository.updateProfile with map on Dispatchers.IO
 * and collects the flow with HiddenLoginCollector. run suspends until that flow completes.
 */
package com.velvera.focusapp.ui.useronboarding

import app.api.general.UserRepository
import com.velvera.focusapp.shared.network.data.BaseModel
import com.velvera.focusapp.shared.network.data.ObjectBaseModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart

class HiddenLoginCoroutine(
    private val map: Map<String, Any>,
    private val viewModel: UserViewModel,
    private val isCallbackMode: Boolean,
    private val callback: (Boolean) -> Unit
) {
    suspend fun run() {
        UserRepository.updateProfile(map, Dispatchers.IO).onStart<ObjectBaseModel<BaseModel>?>{ }.onCompletion{ }
            .catch { error -> HiddenLoginErrorHandler(viewModel).invoke(this, error) }
            .collect(HiddenLoginCollector(isCallbackMode, callback, viewModel))
    }
}
