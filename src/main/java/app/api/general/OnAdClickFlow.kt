package app.api.general

import com.velvera.focusapp.shared.model.User
import com.velvera.focusapp.shared.network.client.RetroClient
import com.velvera.focusapp.shared.network.data.ObjectBaseModel
import kotlinx.coroutines.flow.FlowCollector

/**
 * Emits at most one value, the userClickOnAd result; collectors must allow for the flow ending
 * without any emission.
 */
internal suspend fun FlowCollector<ObjectBaseModel<User>>.OnAdClickFlow(params: Map<String, Any>) {
    // Failures are swallowed; nothing is emitted then.
    runCatching {
        emit(UserRepository.safeApiCall { RetroClient.USER_API_SERVICE.userClickOnAd(params) })
    }
}
