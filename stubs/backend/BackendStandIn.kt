/*
 * Stand-in for the app's REST backend (the real server can't be had here). A small HTTP server on this
 * machine that answers the endpoints of the app's Retrofit interfaces (api/) under /api/v1/, with the app's JSON
 * shapes: the ApiResponse / PagedResponse envelopes, and errors as ErrorResponseInterceptor reads them
 * (message, code, errors). Its data lives in memory (Store), seeded from seed.json; every answer is
 * computed from that data. Endpoint groups register themselves in `routes()` below.
 */
package stubs.backend

import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.put
import stubs.realtime.PusherStandIn
import java.net.InetSocketAddress
import java.net.URLDecoder

class BackendStandIn(val store: Store = Store.seeded(), realtime: PusherStandIn? = null) {
    private var server: HttpServer? = null
    private val routes = mutableListOf<Route>()

    /** The agency endpoints, with their data (agencies, memberships …). */
    val agencies = AgencyEndpoints(store)

    /** The live-room endpoints, with the rooms set up there (listed in Store.liveRooms only once started). */
    val live = LiveEndpoints(store)

    /** The host endpoints, with the host applications sent there. */
    val host = HostEndpoints(store)

    /** The base URL to give the app (its setting `evmeto.api.baseUrl`). */
    val baseUrl: String get() = "http://127.0.0.1:${server!!.address.port}/api/v1/"

    init {
        if (realtime != null) store.events = realtime::publish
        AuthEndpoints(store).register(this)
        live.register(this)
        HomeEndpoints(store).register(this)
        SearchEndpoints(store).register(this)
        LeaderboardEndpoints(store).register(this)
        ProfileEndpoints(store).register(this)
        ChatEndpoints(store).register(this)
        NotificationEndpoints(store).register(this)
        SupportEndpoints(store).register(this)
        WalletEndpoints(store).register(this)
        DepositEndpoints(store).register(this)
        GiftEndpoints(store).register(this)
        VipEndpoints(store).register(this)
        StoreEndpoints(store).register(this)
        host.register(this)
        CoinSellerEndpoints(store).register(this)
        GameEndpoints(store).register(this)
        agencies.register(this)
        AccountDeletionEndpoints(store).register(this)
        LegalEndpoints(store).register(this)
        PartyEndpoints(store).register(this)
        PkEndpoints(store).register(this)
        // The live-session heartbeat pays the live tasks its minutes reach.
        live.payLiveTasks = host::payLiveTasks
    }

    fun route(method: String, pattern: String, handler: (Request) -> Reply) {
        routes += Route(method, pattern.split('/'), handler)
    }

    /**
     * Registers a route ahead of every route so far: for a path another group's route also matches, where this
     * handler answers for its own rooms only and throws [PassOn] for the rest, which the next matching route answers.
     */
    fun routeFirst(method: String, pattern: String, handler: (Request) -> Reply) {
        routes.add(0, Route(method, pattern.split('/'), handler))
    }

    /**
     * Thrown by a [routeFirst] handler for a request that isn't its own: the next matching route answers it, reading
     * the request's [body] (which the handler's request has already read) again.
     */
    class PassOn(val body: ByteArray) : RuntimeException()

    /** Starts on [port] (0: any free port) of the loopback address and returns the port. */
    fun start(port: Int = 0): Int {
        val s = HttpServer.create(InetSocketAddress("127.0.0.1", port), 0)
        s.createContext("/") { ex -> ex.use { serve(it) } }
        s.start()
        server = s
        store.publicBase = "http://127.0.0.1:${s.address.port}"
        return s.address.port
    }

    fun stop() {
        server?.stop(0)
        server = null
    }

    private fun serve(ex: HttpExchange) {
        val reply = try {
            dispatch(ex)
        } catch (e: ApiFailure) {
            Reply.error(e.status, e.message, e.code, e.errors, e.data)
        } catch (e: Exception) {
            Reply.error(500, e.message ?: "Server error")
        }
        ex.responseHeaders.add("Content-Type", reply.contentType)
        ex.sendResponseHeaders(reply.status, if (reply.body.isEmpty()) -1 else reply.body.size.toLong())
        if (reply.body.isNotEmpty()) ex.responseBody.write(reply.body)
    }

    private fun dispatch(ex: HttpExchange): Reply {
        val path = ex.requestURI.rawPath
        if (path.startsWith("/files/")) return store.file(path.removePrefix("/files/"))
        val rel = path.removePrefix("/api/v1/").trimEnd('/')
        val segments = rel.split('/').map { URLDecoder.decode(it, "UTF-8") }
        val version = ex.requestHeaders.getFirst("X-App-Version-Code")?.toIntOrNull()
        if (version != null && version < store.minVersionCode) {
            throw ApiFailure(426, "Please update the app to continue", "update_required", data = store.appUpdate(version))
        }
        for (r in routes) {
            if (r.method != ex.requestMethod) continue
            val params = r.match(segments) ?: continue
            return try { r.handler(Request(ex, params, store)) } catch (p: PassOn) { ex.setStreams(p.body.inputStream(), null); continue }
        }
        throw ApiFailure(404, "Not found: ${ex.requestMethod} $rel")
    }

    private class Route(val method: String, val parts: List<String>, val handler: (Request) -> Reply) {
        fun match(segments: List<String>): Map<String, String>? {
            if (segments.size != parts.size) return null
            val params = HashMap<String, String>()
            for ((p, s) in parts.zip(segments)) {
                if (p.startsWith("{")) params[p.trim('{', '}')] = s else if (p != s) return null
            }
            return params
        }
    }

    companion object {
        /** Runs both stand-ins on their own: `BackendStandIn [port] [realtimePort]` (default 8080, 6001). */
        @JvmStatic
        fun main(args: Array<String>) {
            val realtime = PusherStandIn(args.getOrNull(1)?.toInt() ?: 6001)
            val realtimePort = realtime.startAndWait()
            val backend = BackendStandIn(realtime = realtime)
            backend.start(args.firstOrNull()?.toInt() ?: 8080)
            println("backend stand-in: ${backend.baseUrl}  realtime stand-in: ws://127.0.0.1:$realtimePort")
        }
    }
}

/** A failed request, answered as the backend's error body with this HTTP status. */
class ApiFailure(
    val status: Int,
    override val message: String,
    val code: String? = null,
    val errors: Map<String, String> = emptyMap(),
    val data: JsonElement? = null,
) : RuntimeException(message)

class Reply(val status: Int, val body: ByteArray, val contentType: String = "application/json") {
    companion object {
        private val json = Json { encodeDefaults = true }

        fun ok(data: JsonElement = JsonNull, message: String = "OK") = Reply(200, json.encodeToString(JsonElement.serializer(),
            buildJsonObject { put("success", true); put("message", message); put("data", data) }).toByteArray())

        /** One page of [items] as PagedResponse, with its meta. */
        fun page(items: List<JsonElement>, page: Int, perPage: Int = 20): Reply {
            val last = maxOf(1, (items.size + perPage - 1) / perPage)
            val slice = items.drop((page - 1) * perPage).take(perPage)
            return Reply(200, json.encodeToString(JsonElement.serializer(), buildJsonObject {
                put("success", true)
                put("data", kotlinx.serialization.json.JsonArray(slice))
                put("meta", buildJsonObject {
                    put("current_page", page); put("last_page", last); put("per_page", perPage); put("total", items.size)
                })
            }).toByteArray())
        }

        fun error(status: Int, message: String, code: String? = null, errors: Map<String, String> = emptyMap(), data: JsonElement? = null) =
            Reply(status, json.encodeToString(JsonElement.serializer(), buildJsonObject {
                put("success", false)
                put("message", message)
                if (code != null) put("code", code)
                if (data != null) put("data", data)
                if (errors.isNotEmpty()) put("errors", JsonObject(errors.mapValues { (_, v) ->
                    kotlinx.serialization.json.JsonArray(listOf(JsonPrimitive(v))) }))
            }).toByteArray())
    }
}

/** One request: its path parameters, query, JSON or multipart body, and the signed-in user. */
class Request(private val ex: HttpExchange, val params: Map<String, String>, private val store: Store) {
    val query: Map<String, String> = ex.requestURI.rawQuery.orEmpty().split('&').filter { it.isNotEmpty() }
        .associate { kv -> kv.substringBefore('=').let { URLDecoder.decode(it, "UTF-8") } to
            URLDecoder.decode(kv.substringAfter('=', ""), "UTF-8") }
    val body: ByteArray = ex.requestBody.readBytes()
    private val contentType = ex.requestHeaders.getFirst("Content-Type").orEmpty()

    val json: JsonObject by lazy {
        if (body.isEmpty() || !contentType.contains("json")) JsonObject(emptyMap()) else Json.parseToJsonElement(body.decodeToString()).jsonObject
    }

    /** The parts of a multipart body, by form name. */
    val parts: Map<String, Part> by lazy { Multipart.parse(contentType, body) }

    fun string(name: String): String? = (json[name] as? JsonPrimitive)?.takeIf { it !is JsonNull }?.content
        ?: query[name] ?: parts[name]?.let { if (it.fileName == null) it.data.decodeToString() else null }

    fun require(name: String): String = string(name)?.takeIf { it.isNotBlank() }
        ?: throw ApiFailure(422, "The $name field is required.", "validation_failed", mapOf(name to "The $name field is required."))

    fun int(name: String): Int? = string(name)?.toIntOrNull()

    /** The signed-in account of the bearer token; 401 without one. */
    val user: Account by lazy {
        val token = ex.requestHeaders.getFirst("Authorization")?.removePrefix("Bearer ")?.trim()
        token?.let { store.accountByToken(it) } ?: throw ApiFailure(401, "Unauthenticated.", "unauthenticated")
    }

    fun param(name: String): String = params.getValue(name)

    fun headers(name: String): String? = ex.requestHeaders.getFirst(name)
}

class Part(val name: String, val fileName: String?, val contentType: String?, val data: ByteArray)

object Multipart {
    fun parse(contentType: String, body: ByteArray): Map<String, Part> {
        val boundary = contentType.substringAfter("boundary=", "").trim('"')
        if (boundary.isEmpty()) return emptyMap()
        val text = String(body, Charsets.ISO_8859_1)
        return text.split("--$boundary").mapNotNull { chunk ->
            val headerEnd = chunk.indexOf("\r\n\r\n")
            if (headerEnd < 0) return@mapNotNull null
            val headers = chunk.substring(0, headerEnd)
            val data = chunk.substring(headerEnd + 4).removeSuffix("\r\n")
            val disposition = headers.lines().firstOrNull { it.startsWith("Content-Disposition", true) } ?: return@mapNotNull null
            val name = Regex("name=\"([^\"]*)\"").find(disposition)?.groupValues?.get(1) ?: return@mapNotNull null
            val fileName = Regex("filename=\"([^\"]*)\"").find(disposition)?.groupValues?.get(1)
            val type = headers.lines().firstOrNull { it.startsWith("Content-Type", true) }?.substringAfter(':')?.trim()
            Part(name, fileName, type, data.toByteArray(Charsets.ISO_8859_1))
        }.associateBy { it.name }
    }
}
