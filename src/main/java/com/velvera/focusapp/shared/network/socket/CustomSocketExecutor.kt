package com.velvera.focusapp.shared.network.socket

import com.velvera.focusapp.shared.network.socket.annotation.Connect
import com.velvera.focusapp.shared.network.socket.annotation.Disconnect
import com.velvera.focusapp.shared.network.socket.annotation.Emit
import com.velvera.focusapp.shared.network.socket.annotation.Header
import com.velvera.focusapp.shared.network.socket.annotation.Off
import com.velvera.focusapp.shared.network.socket.annotation.On
import com.velvera.focusapp.shared.network.socket.annotation.Once
import io.socket.client.Ack
import io.socket.client.Manager
import io.socket.client.Socket
import io.socket.emitter.Emitter
import io.socket.engineio.client.Transport
import java.lang.reflect.Method
import java.util.concurrent.ConcurrentHashMap

/**
 * Runs the methods of a service interface made by [CustomSocketClient.create] on one socket.io socket,
 * by the annotation each method carries:
 * - @Connect opens the socket; @Disconnect closes it.
 * - @Emit("event") sends the arguments (an [Ack] as the last argument receives the server's answer).
 * - @On("event") / @Once("event") register the [Emitter.Listener] argument; @Off("event") removes it,
 *   or every listener of the event without one, or every listener at all when the event is empty.
 * A parameter marked @Header("name") is not sent as data: its value goes out as that HTTP header on
 * the transport's requests from then on.
 */
class CustomSocketExecutor(private val socket: Socket) {

    private val headers = ConcurrentHashMap<String, String>()

    init {
        socket.io().on(Manager.EVENT_TRANSPORT) { transportArgs ->
            (transportArgs.firstOrNull() as? Transport)?.on(Transport.EVENT_REQUEST_HEADERS) { headerArgs ->
                @Suppress("UNCHECKED_CAST")
                val requestHeaders = headerArgs.firstOrNull() as? MutableMap<String, List<String>>
                headers.forEach { (name, value) -> requestHeaders?.put(name, listOf(value)) }
            }
        }
    }

    val isConnected: Boolean
        get() = socket.connected()

    fun execute(method: Method, args: Array<Any?>): Any? {
        if (method.declaringClass == Any::class.java) {
            return when (method.name) {
                "equals" -> false
                "hashCode" -> System.identityHashCode(this)
                else -> "socket service ${method.name}"
            }
        }
        val data = ArrayList<Any?>()
        method.parameterAnnotations.forEachIndexed { index, annotations ->
            val header = annotations.filterIsInstance<Header>().firstOrNull()
            if (header != null) {
                args[index]?.let { headers[header.value] = it.toString() } ?: headers.remove(header.value)
            } else {
                data.add(args[index])
            }
        }
        val listener = data.lastOrNull() as? Emitter.Listener
        val result: Any? = when {
            method.isAnnotationPresent(Connect::class.java) -> socket.connect()
            method.isAnnotationPresent(Disconnect::class.java) -> socket.disconnect()
            method.isAnnotationPresent(Emit::class.java) -> {
                val event = method.getAnnotation(Emit::class.java)!!.value
                val ack = data.lastOrNull() as? Ack
                if (ack != null) socket.emit(event, data.dropLast(1).toTypedArray(), ack)
                else socket.emit(event, *data.toTypedArray())
            }
            method.isAnnotationPresent(On::class.java) ->
                socket.on(method.getAnnotation(On::class.java)!!.value, requireListener(method, listener))
            method.isAnnotationPresent(Once::class.java) ->
                socket.once(method.getAnnotation(Once::class.java)!!.value, requireListener(method, listener))
            method.isAnnotationPresent(Off::class.java) -> {
                val event = method.getAnnotation(Off::class.java)!!.value
                when {
                    event.isEmpty() -> socket.off()
                    listener != null -> socket.off(event, listener)
                    else -> socket.off(event)
                }
            }
            else -> throw IllegalArgumentException(
                "${method.declaringClass.simpleName}.${method.name} carries no socket annotation"
            )
        }
        return result.takeIf { method.returnType.isInstance(it) }
    }

    private fun requireListener(method: Method, listener: Emitter.Listener?): Emitter.Listener =
        listener ?: throw IllegalArgumentException("${method.name} needs an Emitter.Listener argument")
}
