/*
 * Calls GENERAL_API_SERVICE.setMyReferral synchronously with execute() and emits the response
 * body, which may be null.
 */
package app.api.general

import com.velvera.focusapp.shared.model.User
import com.velvera.focusapp.shared.network.client.RetroClient
import com.velvera.focusapp.shared.network.data.ObjectBaseModel
import kotlinx.coroutines.flow.FlowCollector

suspend fun FlowCollector<ObjectBaseModel<User>?>.setReferralLinkFlow(params: Map<String, Any>) {
    val response = RetroClient.GENERAL_API_SERVICE.setMyReferral(params)?.execute()
    // With no status check, a failed response or null call emits null instead of throwing.
    emit(response?.body())
}
