/*
 * Sends params to USER_API_SERVICE.populateUser through UserRepository.safeApiCall and emits the
 * returned SessionInfo model to the collector.
 */
package app.api.general

import com.velvera.focusapp.shared.model.SessionInfo
import com.velvera.focusapp.shared.network.client.RetroClient
import com.velvera.focusapp.shared.network.data.ObjectBaseModel
import kotlinx.coroutines.flow.FlowCollector

suspend fun FlowCollector<ObjectBaseModel<SessionInfo>>.updateRegisteredDevicesFlow(params: Map<String, Any>) {
    // A failed request throws to the collector.
    val response = UserRepository.safeApiCall(
        call = {
            RetroClient.USER_API_SERVICE.populateUser(params)
        }
    )
    // Runs only after safeApiCall returns, so the collector receives at most one value.
    emit(response)
}
