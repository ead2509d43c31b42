package app.api.general

import com.velvera.focusapp.shared.model.User
import com.velvera.focusapp.shared.network.client.RetroClient
import com.velvera.focusapp.shared.network.data.ObjectBaseModel
import kotlinx.coroutines.flow.FlowCollector

/**
 * Emits one value, the userClickOnAd result; a failed request throws to the collector.
 */
internal suspend fun FlowCollector<ObjectBaseModel<User>>.OnAdClickFlow(params: Map<String, Any>) {
    emit(UserRepository.safeApiCall { RetroClient.USER_API_SERVICE.userClickOnAd(params) })
}
