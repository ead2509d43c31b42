package app.api.general

import com.velvera.focusapp.shared.model.User
import com.velvera.focusapp.shared.network.data.ObjectBaseModel
import kotlinx.coroutines.flow.FlowCollector

suspend fun FlowCollector<ObjectBaseModel<User>>.sendNewAppInstalledFlow(params: Map<String, Any>) {
    // Any exception from the call or from emit is caught and dropped, so failures emit nothing.
    runCatching {
        val response = UserRepository.safeApiCall(
            call = {
                SendNewAppInstalledCall(params)
            }
        )
        emit(response)
    }
}
