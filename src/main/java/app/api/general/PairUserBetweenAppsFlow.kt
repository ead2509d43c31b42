package app.api.general

import com.velvera.focusapp.shared.model.SessionInfo
import com.velvera.focusapp.shared.network.client.RetroClient
import com.velvera.focusapp.shared.network.data.ObjectBaseModel
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<ObjectBaseModel<SessionInfo>?>.PairUserBetweenAppsFlow(
    params: Map<String, Any>
) {
    // Blocking call; a failed request throws to the collector.
    // Emits null when pairUsersBetweenApps returns no call or the response has no body, as
    // with Retrofit's non-2xx responses; execute() blocks the thread.
    val response = RetroClient.GENERAL_API_SERVICE.pairUsersBetweenApps(params)?.execute()
    emit(response?.body())
}
