package app.withdraw.network

/** Result of a withdraw call: the parsed answer, or the error's message and code. */
interface ResponseCallback<T> {
    fun onSuccess(response: T)

    fun onError(message: String, code: Int, error: Throwable?)
}
