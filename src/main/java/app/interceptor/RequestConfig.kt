package app.interceptor

import okhttp3.Interceptor
import okhttp3.Response

/**
 * The invite client's last application interceptor: every call is a JSON POST, so the request goes
 * out asking for a JSON answer; its headers were already set by the client.
 */
class RequestConfig : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response =
        chain.proceed(chain.request().newBuilder().header("Accept", "application/json").build())
}
