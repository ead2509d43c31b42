package com.velvera.focusapp.shared.network.data

import retrofit2.Response

/**
 * Runs one Retrofit call and hands back the envelope: the body on success, and on an HTTP error
 * the error body's envelope (or one made of the HTTP code and message). A call that gets no
 * answer at all throws, as the call itself does.
 */
open class BaseApiResponse {

    suspend inline fun <reified T> safeApiCall(call: suspend () -> Response<T>): T {
        val response = call()
        val body = response.body()
        return if (response.isSuccessful && body != null) body
        else ParserHelper.error(response, ParserHelper.typeOf<T>())
    }

    suspend inline fun <reified T> safeApiCallList(call: suspend () -> Response<T>): T = safeApiCall(call)
}
