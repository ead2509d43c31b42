package app.withdraw.network

import com.google.gson.Gson
import com.velvera.withdrawfunds.model.LibBaseModel
import retrofit2.Response

/**
 * Hands a withdraw answer to its callback: code 200 in a successful answer is a success; anything
 * else is an error with the envelope's message and code (the HTTP ones when there is no envelope).
 */
object ResponseHandler {

    fun <T : LibBaseModel> handleObject(response: Response<T>, callback: ResponseCallback<T>?) = handle(response, callback)

    fun <T : LibBaseModel> handleList(response: Response<T>, callback: ResponseCallback<T>?) = handle(response, callback)

    fun handleBase(response: Response<LibBaseModel>, callback: ResponseCallback<LibBaseModel>?) = handle(response, callback)

    private fun <T : LibBaseModel> handle(response: Response<T>, callback: ResponseCallback<T>?) {
        val body = response.body()
        if (response.isSuccessful && body != null && body.code == 200) {
            callback?.onSuccess(body)
            return
        }
        val envelope = body ?: runCatching {
            Gson().fromJson(response.errorBody()?.charStream(), LibBaseModel::class.java)
        }.getOrNull()
        val code = envelope?.code?.takeIf { it != 0 } ?: response.code()
        val message = envelope?.message ?: response.message()
        callback?.onError(message, code, null)
    }
}
