/*
 * Callback contract that reports either a typed result or an error message with its code.
 */
package api

interface ResultCallback<T> {
    fun onSuccess(response: T)

    fun onError(message: String, code: Int, error: Throwable? = null)
}
