package app.api.general

import com.velvera.focusapp.shared.model.User
import com.velvera.focusapp.shared.network.client.RetroClient
import com.velvera.focusapp.shared.network.data.ObjectBaseModel
import kotlinx.coroutines.flow.FlowCollector

suspend fun FlowCollector<ObjectBaseModel<User>>.socialLoginFlow(params: Map<String, Any>) {
    // Errors thrown by the call or by emit are rethrown here, so a failed login reaches the collector as an exception.
    runCatching {
        val response = UserRepository.safeApiCall(
            call = {
                RetroClient.USER_API_SERVICE.uuli(params)
            }
        )
        emit(response)
    }.getOrThrow()
}
