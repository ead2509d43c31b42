package com.velvera.focusapp.shared.network.data

import retrofit2.Response

/**
 * Runs one Retrofit call and always hands back the envelope: the body on success, the error
 * body (or the HTTP code and message) on an HTTP error, and code 0 with the exception's message
 * when no answer came.
 */
open class BaseApiResponse {

    suspend inline fun <reified T> safeApiCall(call: suspend () -> Response<T>): T {
        val type = ParserHelper.typeOf<T>()
        val response = try {
            call()
        } catch (e: Exception) {
            if (e is kotlinx.coroutines.CancellationException) throw e
            return ParserHelper.failure(e, type)
        }
        val body = response.body()
        return if (response.isSuccessful && body != null) body else ParserHelper.error(response, type)
    }

    suspend inline fun <reified T> safeApiCallList(call: suspend () -> Response<T>): T = safeApiCall(call)
}
