/*
 * Wraps two network calls so callers need no coroutine plumbing of their own. getUsernameByAdId
 * starts its own coroutine in the caller's context and reports through a callback. sendFeedback
 * returns a cold Flow, which sends its request again each time it is collected.
 */
package app.api.general

import com.velvera.focusapp.shared.model.UsernameModel
import com.velvera.focusapp.shared.network.client.RetroClient
import com.velvera.focusapp.shared.network.data.BaseApiResponse
import com.velvera.focusapp.shared.network.data.BaseModel
import com.velvera.focusapp.shared.network.data.ObjectBaseModel

import retrofit2.Response

import java.io.IOException

import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch

object GeneralRepository : BaseApiResponse(), CoroutineScope {
    override val coroutineContext: CoroutineContext
        get() = Dispatchers.IO

    /**
     * The returned Job can cancel the request, and the callback runs in the given dispatcher
     * rather than the object's Dispatchers.IO.
     */
    fun getUsernameByAdId(
        param: Map<String, Any?>,
        dispatcher: CoroutineContext,
        responseCallback: (Response<ObjectBaseModel<UsernameModel>>) -> Unit
    ): Job = CoroutineScope(dispatcher).launch {
        val response = try {
            RetroClient.ADS_CLICK_SERVER_API_SERVICE.getUsernameByAdId(param)
        } catch (e: IOException) {
            // On an IOException the coroutine ends quietly and the callback is never called; HTTP
            // error statuses still arrive as a Response.
            return@launch
        }
        responseCallback(response)
    }

    fun sendFeedback(
        param: Map<String, Any?>,
        dispatcher: CoroutineContext
    ): Flow<ObjectBaseModel<BaseModel>> = flow {
        // Failures reach the collector's catch.
        safeApiCall {
            // flowOn runs this request on the given dispatcher, and the emitted result reaches the
            // collector in its own context.
            RetroClient.GENERAL_API_SERVICE.sendMessage(param)
        }.also { emit(it) }
    }.flowOn(dispatcher)
}
