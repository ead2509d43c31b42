package com.velvera.focusapp.shared.network.security

import okhttp3.Interceptor
import okhttp3.Response

/**
 * Stand-in for the app's missing EncryptionInterceptor. Nothing in the code names a scheme or a
 * key, so this passes every request and answer body through unchanged (plain JSON on the wire).
 */
class EncryptionInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response = chain.proceed(chain.request())
}
