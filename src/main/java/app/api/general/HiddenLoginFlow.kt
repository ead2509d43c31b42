package app.api.general

import com.velvera.focusapp.shared.network.client.RetroClient
import com.velvera.focusapp.shared.network.data.BaseModel
import com.velvera.focusapp.shared.network.data.ObjectBaseModel
import kotlinx.coroutines.flow.FlowCollector

/**
 * Emits at most once; because emit runs inside runCatching, exceptions thrown by the collector are
 * swallowed too.
 */
internal suspend fun FlowCollector<ObjectBaseModel<BaseModel>>.HiddenLoginFlow(params: Map<String, Any>) {
    // Failures are swallowed; nothing is emitted then.
    runCatching {
        emit(UserRepository.safeApiCall { RetroClient.GENERAL_API_SERVICE.hideLogin(params) })
    }
}
