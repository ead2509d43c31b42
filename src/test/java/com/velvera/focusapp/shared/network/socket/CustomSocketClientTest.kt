/*
 * Runs CustomSocketClient against a minimal socket.io server built on the JDK's HttpServer, using
 * long polling only. create() turns the Service interface into a proxy. @Connect with a @Header
 * value connects, @On registers a listener and @Disconnect closes. A method with none of these
 * annotations is refused with IllegalArgumentException.
 */
package com.velvera.focusapp.shared.network.socket

import android.app.Application
import com.sun.net.httpserver.HttpServer
import com.velvera.focusapp.shared.network.socket.annotation.Connect
import com.velvera.focusapp.shared.network.socket.annotation.Disconnect
import com.velvera.focusapp.shared.network.socket.annotation.Header
import com.velvera.focusapp.shared.network.socket.annotation.On
import io.socket.client.IO
import io.socket.client.Socket
import io.socket.emitter.Emitter
import java.net.InetSocketAddress
import java.util.concurrent.ConcurrentLinkedQueue
import java.util.concurrent.CountDownLatch
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit.SECONDS
import java.util.concurrent.atomic.AtomicInteger
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Under Robolectric: OkHttp (inside the socket client) must meet Conscrypt in the sandbox, as the app does. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CustomSocketClientTest {

    interface Service {
        @Connect fun connect(@Header("authcode") code: String)
        @On(Socket.EVENT_CONNECT) fun onConnect(listener: Emitter.Listener)
        @Disconnect fun disconnect()
        fun unmarked()
    }

    /** A socket.io server on loopback (polling only): handshake, then the namespace connect the client asks for. */
    @Test
    fun connectsWithHeaderAndRejectsUnmarkedMethod() {
        val headers = ConcurrentLinkedQueue<String>()
        val polls = AtomicInteger()
        val asked = CountDownLatch(1)
        val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        server.createContext("/socket.io/") { ex ->
            headers.add(ex.requestHeaders.getFirst("authcode") ?: "")
            val body = when {
                // The client's POST is read and acknowledged, which releases the poll that waits
                // on asked.
                ex.requestMethod == "POST" -> "ok".also { ex.requestBody.readBytes(); asked.countDown() }
                // The first GET gets the Engine.IO open packet with a session id and no upgrades,
                // so the client stays on polling.
                polls.getAndIncrement() == 0 -> """0{"sid":"s1","upgrades":[],"pingInterval":25000,"pingTimeout":20000}"""
                // Trace: the second GET makes polls 2, waits up to 5 s for the POST, then sends
                // the socket.io connect packet that fires EVENT_CONNECT. The third GET makes polls
                // 3 and, like every later GET, gets a no-op after 300 ms.
                asked.await(5, SECONDS) && polls.get() == 2 -> """40{"sid":"n1"}"""
                else -> "6".also { Thread.sleep(300) }
            }.toByteArray()
            ex.sendResponseHeaders(200, body.size.toLong())
            ex.responseBody.use { it.write(body) }
        }
        // A thread pool lets the POST be served while a GET blocks waiting for it.
        server.executor = Executors.newCachedThreadPool()
        server.start()
        try {
            val client = CustomSocketClient.Builder().baseUrl("http://127.0.0.1:${server.address.port}")
                .options(IO.Options().apply { transports = arrayOf("polling"); reconnection = false }).build()
            val service = client.create(Service::class.java)
            val connected = CountDownLatch(1)
            // The listener is set before connect so that the connect event cannot be missed.
            service.onConnect { connected.countDown() }
            assertFalse(client.isConnected)
            service.connect("code-1")
            assertTrue(connected.await(10, SECONDS))
            assertTrue(client.isConnected)
            assertEquals(setOf("code-1"), headers.toSet())
            assertTrue(runCatching { service.unmarked() }.exceptionOrNull() is IllegalArgumentException)
            service.disconnect()
        } finally {
            server.stop(0)
        }
    }
}
