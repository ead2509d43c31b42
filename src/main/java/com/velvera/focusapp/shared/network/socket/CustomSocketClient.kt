/*
 * Wraps a socket.io socket built from a base URL and options in a CustomSocketExecutor, and turns
 * service interfaces into dynamic proxies that pass each method call and its arguments to that
 * executor, which also reports the connection state.
 */
package com.velvera.focusapp.shared.network.socket

import java.lang.reflect.Proxy
import java.net.URISyntaxException
import io.socket.client.IO
import io.socket.client.Socket

class CustomSocketClient(
    private val customSocketExecutor: CustomSocketExecutor
) {
    /**
     * The service must be an interface, since Proxy.newProxyInstance only accepts interfaces; a
     * method with no parameters gets null args, so an empty array is passed instead.
     */
    fun <T> create(service: Class<T>): T {
        return service.cast(Proxy.newProxyInstance(service.classLoader, arrayOf(service)) { _, method, args ->
            customSocketExecutor.execute(method, args ?: arrayOf())
        }) ?: throw TypeCastException()
    }

    val isConnected: Boolean
        get() = customSocketExecutor.isConnected

    class Builder {

        private var options: IO.Options = IO.Options()
        private var baseUrl: String = ""

        fun options(options: IO.Options): Builder {
            this.options = options
            return this
        }

        fun baseUrl(baseUrl: String): Builder {
            this.baseUrl = baseUrl
            return this
        }

        @Throws(URISyntaxException::class)
        fun build(): CustomSocketClient {
            // IO.socket parses baseUrl and may throw URISyntaxException, which build declares.
            val socket: Socket = IO.socket(baseUrl, options)
            val customSocketExecutor = CustomSocketExecutor(socket)
            return CustomSocketClient(customSocketExecutor)
        }
    }
}
