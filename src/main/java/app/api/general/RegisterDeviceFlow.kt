/*
 * Passes params to the general API's login call, wrapped in UserRepository.safeApiCall, and emits
 * its ObjectBaseModel<SessionInfo> result once; nothing is emitted if the call throws.
 */
package app.api.general

import com.velvera.focusapp.shared.model.SessionInfo
import com.velvera.focusapp.shared.network.client.RetroClient
import com.velvera.focusapp.shared.network.data.ObjectBaseModel
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<ObjectBaseModel<SessionInfo>>.RegisterDeviceFlow(
    params: Map<String, Any>
) {
    // A failed request throws to the collector.
    emit(UserRepository.safeApiCall { RetroClient.GENERAL_API_SERVICE.login(params) })
}
