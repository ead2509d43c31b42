package app.repository

import app.network.ApiCallback
import app.network.ApiClient
import app.network.ErrorUtils
import app.network.ResponseParser
import com.velvera.invitefriends.model.InviteObjectBaseModel
import com.velvera.invitefriends.model.InviteReferralConfig
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.withContext

/**
 * The invite library's calls. The request runs on the given context; the callback runs on the
 * caller's: an answer with HTTP 200/201 goes to onSuccess (the caller reads the envelope's code),
 * any other status to onError with the error body's message and the HTTP status, a request that
 * failed to onError with code 0.
 */
object InviteRepository {

    suspend fun getReferralConfig(
        params: HashMap<String, Any>,
        context: CoroutineContext,
        callback: ApiCallback<InviteObjectBaseModel<InviteReferralConfig>>
    ) {
        val response = try {
            withContext(context) { ApiClient.apiService.getReferralConfig(params) }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            callback.onError(ErrorUtils.getErrorMessage(e), 0, e)
            return
        }
        val body = response.body()
        if ((response.code() == 200 || response.code() == 201) && body != null) {
            callback.onSuccess(body)
        } else {
            val error = withContext(context) { ResponseParser.parseError(response.errorBody()) }
            callback.onError(error.message ?: response.message(), response.code())
        }
    }
}
