/*
 * Wraps SendNewAppInstalledCall(params) in UserRepository.safeApiCall and emits the returned User
 * model to the collector.
 */
package app.api.general

import com.velvera.focusapp.shared.model.User
import com.velvera.focusapp.shared.network.data.ObjectBaseModel
import kotlinx.coroutines.flow.FlowCollector

suspend fun FlowCollector<ObjectBaseModel<User>>.sendNewAppInstalledFlow(params: Map<String, Any>) {
    // A failed request throws to the collector.
    val response = UserRepository.safeApiCall(
        call = {
            SendNewAppInstalledCall(params)
        }
    )
    // Reached only after safeApiCall returns, so at most one value is emitted.
    emit(response)
}
