/*
 * Stand-in for Pusher's servers (they can't be had here): a small WebSocket server on this machine that
 * speaks the Pusher channels protocol as the app's client library (com.pusher:pusher-java-client) uses
 * it: connection_established on connect, subscribe / unsubscribe to public channels, ping / pong, and
 * events on a channel. The backend stand-in calls publish() when something happens in a room.
 */
package stubs.realtime

import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put
import org.java_websocket.WebSocket
import org.java_websocket.handshake.ClientHandshake
import org.java_websocket.server.WebSocketServer
import java.net.InetSocketAddress
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicInteger

class PusherStandIn(port: Int = 0) : WebSocketServer(InetSocketAddress("127.0.0.1", port)) {
    private val channels = ConcurrentHashMap<WebSocket, MutableSet<String>>()
    private val socketIds = AtomicInteger(1)
    private val started = CountDownLatch(1)

    init {
        isReuseAddr = true
    }

    /** Starts the server and returns its port once it listens. */
    fun startAndWait(): Int {
        start()
        check(started.await(10, TimeUnit.SECONDS)) { "realtime stand-in did not start" }
        return port
    }

    /** Sends [event] with [data] to every connection subscribed to [channel]. */
    fun publish(channel: String, event: String, data: JsonObject) {
        val frame = frame(event, data.toString(), channel)
        channels.forEach { (socket, subscribed) -> if (channel in subscribed && socket.isOpen) socket.send(frame) }
    }

    /** How many connections are subscribed to [channel]. */
    fun subscribers(channel: String): Int = channels.values.count { channel in it }

    override fun onStart() {
        started.countDown()
    }

    override fun onOpen(conn: WebSocket, handshake: ClientHandshake) {
        channels[conn] = ConcurrentHashMap.newKeySet()
        val socketId = "${socketIds.getAndIncrement()}.${System.nanoTime() % 1_000_000}"
        conn.send(frame("pusher:connection_established",
            buildJsonObject { put("socket_id", socketId); put("activity_timeout", 120) }.toString()))
    }

    override fun onMessage(conn: WebSocket, message: String) {
        val msg = Json.parseToJsonElement(message).jsonObject
        val event = msg["event"]?.jsonPrimitive?.content
        val data = msg["data"].asObject()
        val channel = data["channel"]?.jsonPrimitive?.content
        when (event) {
            "pusher:ping" -> conn.send(frame("pusher:pong", "{}"))
            "pusher:subscribe" -> if (channel != null) {
                channels[conn]?.add(channel)
                conn.send(frame("pusher_internal:subscription_succeeded", "{}", channel))
            }
            "pusher:unsubscribe" -> if (channel != null) channels[conn]?.remove(channel)
        }
    }

    override fun onClose(conn: WebSocket, code: Int, reason: String?, remote: Boolean) {
        channels.remove(conn)
    }

    override fun onError(conn: WebSocket?, ex: Exception) {
        if (conn == null) started.countDown()
    }

    /** The data of a client frame, which the client may send as an object or as a JSON string. */
    private fun JsonElement?.asObject(): JsonObject = when (this) {
        is JsonObject -> this
        is JsonPrimitive -> runCatching { Json.parseToJsonElement(content).jsonObject }.getOrDefault(JsonObject(emptyMap()))
        else -> JsonObject(emptyMap())
    }

    /** A server frame: Pusher sends the data as a JSON-encoded string. */
    private fun frame(event: String, data: String, channel: String? = null): String = buildJsonObject {
        put("event", event)
        if (channel != null) put("channel", channel)
        put("data", data)
    }.toString()

    companion object {
        /** Runs the stand-in on its own: `PusherStandIn [port]` (default 6001). */
        @JvmStatic
        fun main(args: Array<String>) {
            val port = PusherStandIn(args.firstOrNull()?.toInt() ?: 6001).startAndWait()
            println("realtime stand-in: ws://127.0.0.1:$port")
        }
    }
}
