package app.api.general

import com.velvera.focusapp.shared.network.client.RetroClient
import com.velvera.focusapp.shared.network.data.BaseModel
import com.velvera.focusapp.shared.network.data.ObjectBaseModel
import kotlinx.coroutines.flow.FlowCollector

/**
 * Emits at most once.
 */
internal suspend fun FlowCollector<ObjectBaseModel<BaseModel>>.HiddenLoginFlow(params: Map<String, Any>) {
    // A failed request throws to the collector.
    emit(UserRepository.safeApiCall { RetroClient.GENERAL_API_SERVICE.hideLogin(params) })
}
