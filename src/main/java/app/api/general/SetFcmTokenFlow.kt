package app.api.general

import com.velvera.focusapp.shared.network.client.RetroClient
import com.velvera.focusapp.shared.network.data.BaseModel
import kotlinx.coroutines.flow.FlowCollector

suspend fun FlowCollector<BaseModel?>.setFcmTokenFlow(params: Map<String, String>) {
    val response = RetroClient.USER_API_SERVICE.registerForNotification(params)?.execute()
    // Only HTTP 200 emits; other codes or a null call throw to the collector.
    if (response?.code() == 200) emit(response.body()) else throw Throwable(response?.message())
}
