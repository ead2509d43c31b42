/*
 * Receives either a typed success result or a message, code and optional cause.
 */
package app.network

interface ApiCallback<in T : Any> {

    fun onSuccess(response: T)

    fun onError(message: String, code: Int, throwable: Throwable? = null)
}
