/*
 * The backend stand-in's home endpoints: home/live?tab&country&page (live rooms, newest first, a country keeps the
 * rooms whose host is of it), home/trending?page (by viewers), home/pk?page (PK matches under way, from
 * Store.pkMatches), banners/slider, categories, popup (the first popup the user hasn't marked seen) and
 * popup/{id}/seen. Banners, categories and popups are seeded from seed-home.json; a banner that opens a room names
 * its host, and points at that host's live room while there is one. Part of the REST backend stand-in (see
 * BackendStandIn.kt).
 */
package stubs.backend

import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.int
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put
import java.time.Instant
import java.util.concurrent.ConcurrentHashMap

class HomeEndpoints(private val store: Store) {
    private val seed = Json.parseToJsonElement(
        HomeEndpoints::class.java.getResourceAsStream("seed-home.json")!!.readBytes().decodeToString()).jsonObject
    private val categories = seed["categories"]!!.jsonArray.map { it.jsonObject }
    private val popups = seed["popups"]!!.jsonArray.map { it.jsonObject }
    /** Popup ids each user has marked seen, by user id. */
    private val seenPopups = ConcurrentHashMap<Int, MutableSet<Int>>()

    fun register(b: BackendStandIn) {
        b.route("GET", "home/live") { req ->
            val country = req.string("country")?.takeIf { it.isNotBlank() }
            val rooms = store.liveRooms.values.sortedByDescending { it.id }
                .filter { country == null || it.host.country.equals(country, ignoreCase = true) }
            Reply.page(rooms.map { roomJson(it) }, page(req))
        }
        b.route("GET", "home/trending") { req ->
            val rooms = store.liveRooms.values.sortedWith(compareByDescending<LiveRoom> { it.viewers.size }.thenByDescending { it.id })
            Reply.page(rooms.map { roomJson(it) }, page(req))
        }
        b.route("GET", "home/pk") { req ->
            val matches = store.pkMatches.values.filter { it.status == "active" }.sortedByDescending { it.id }
            Reply.page(matches.map { it.toJson(::roomJson) }, page(req))
        }
        b.route("GET", "banners/slider") { Reply.ok(kotlinx.serialization.json.JsonArray(banners())) }
        b.route("GET", "categories") { Reply.ok(kotlinx.serialization.json.JsonArray(categories)) }
        b.route("GET", "popup") { req ->
            val seen = seenPopups[req.user.id].orEmpty()
            val popup = popups.firstOrNull { it["id"]!!.jsonPrimitive.int !in seen }
            if (popup == null) Reply.ok(JsonNull, "No popup") else Reply.ok(popup)
        }
        b.route("POST", "popup/{id}/seen") { req ->
            val user = req.user
            val id = req.param("id").toIntOrNull()?.takeIf { id -> popups.any { it["id"]!!.jsonPrimitive.int == id } }
                ?: throw ApiFailure(404, "Popup not found.", "not_found")
            seenPopups.getOrPut(user.id) { ConcurrentHashMap.newKeySet() } += id
            Reply.ok(buildJsonObject { put("id", id); put("seen", true) }, "Popup marked as seen.")
        }
    }

    private fun page(req: Request) = (req.int("page") ?: 1).coerceAtLeast(1)

    /** A room as LiveRoomDto, with the category its seed entry names. */
    fun roomJson(room: LiveRoom): JsonObject {
        val name = store.seed["live_rooms"]?.jsonArray?.map { it.jsonObject }?.firstOrNull {
            it["host"]?.jsonPrimitive?.content == room.host.username && it["title"]?.jsonPrimitive?.content == room.title
        }?.get("category")?.jsonPrimitive?.content
        val category = categories.firstOrNull { it["name"]?.jsonPrimitive?.content == name }
        return room.toJson().with("category" to (category ?: JsonNull))
    }

    /** The seeded banners; a room banner opens its host's live room, and is left out while the host isn't live. */
    private fun banners(): List<JsonElement> = seed["banners"]!!.jsonArray.map { it.jsonObject }.mapNotNull { b ->
        val host = b["room_host"]?.jsonPrimitive?.content
        val value: JsonElement = if (host == null) b["action_value"] ?: JsonNull else
            store.liveRooms.values.firstOrNull { it.host.username == host }?.let { JsonPrimitive(it.id.toString()) } ?: return@mapNotNull null
        JsonObject(b - "room_host").with("action_value" to value)
    }
}

/** A PK battle between two live rooms (the PK endpoints keep them in Store.pkMatches; home/pk and leaderboards/pk read them). */
class PkMatch(val id: Int, val roomA: LiveRoom, val roomB: LiveRoom, val durationSeconds: Int = 300) {
    /** "active" while the battle runs, then "ended". */
    var status = "active"
    var scoreA = 0L
    var scoreB = 0L
    var winnerId: Int? = null
    val startedAt: Instant = utcNow()

    fun toJson(room: (LiveRoom) -> JsonObject = LiveRoom::toJson): JsonObject = buildJsonObject {
        put("id", id); put("status", status); put("score_a", scoreA); put("score_b", scoreB)
        put("host_a", userJson(roomA.host)); put("host_b", userJson(roomB.host))
        put("room_a", room(roomA)); put("room_b", room(roomB))
        put("winner_id", winnerId)
        put("ends_at", startedAt.plusSeconds(durationSeconds.toLong()).toString())
        put("duration_seconds", durationSeconds)
    }

    companion object {
        /** An account as SimpleUserDto. */
        fun userJson(a: Account): JsonObject = buildJsonObject {
            put("id", a.id); put("username", a.username); put("display_name", a.displayName)
            put("avatar", a.avatar); put("country", a.country)
        }
    }
}
