package app.api.general

import com.velvera.focusapp.shared.model.SessionInfo
import com.velvera.focusapp.shared.network.client.RetroClient
import com.velvera.focusapp.shared.network.data.ObjectBaseModel
import kotlinx.coroutines.flow.FlowCollector

suspend fun FlowCollector<ObjectBaseModel<SessionInfo>>.updateRegisteredDevicesFlow(params: Map<String, Any>) {
    // A failed request completes this flow without emitting, so collectors see no value rather
    // than an error.
    runCatching {
        val response = UserRepository.safeApiCall(
            call = {
                RetroClient.USER_API_SERVICE.populateUser(params)
            }
        )
        emit(response)
    }
}
