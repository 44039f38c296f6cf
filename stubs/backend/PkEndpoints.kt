/*
 * The backend stand-in's PK battle endpoints: pk/request (a host who is live waits as "searching" until another
 * live host asks too; the two are then paired as one match in Store.pkMatches, "active", with its clock running),
 * pk/invite (a match "pending" until the invited host joins), pk/{id} and pk/{id}/score (a match past its end is
 * settled: "ended", the higher score wins), pk/{id}/join (a seated host starts a pending match), pk/{id}/cancel
 * (only while searching or pending), pk/{id}/end (forfeit: the other side wins), pk/events (seeded, those not yet
 * over) and pk/leaderboard (battles won). Scores come from gifts sent with pk_match_id (GiftEndpoints). The match
 * length and the events are seeded from seed-pk.json. Part of the REST backend stand-in (see BackendStandIn.kt).
 */
package stubs.backend

import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.boolean
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.int
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put
import java.time.Instant
import java.time.temporal.ChronoUnit
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicInteger

class PkEndpoints(private val store: Store) {
    private val seed = Json.parseToJsonElement(
        PkEndpoints::class.java.getResourceAsStream("seed-pk.json")!!.readBytes().decodeToString()).jsonObject
    private val duration = seed["duration_seconds"]!!.jsonPrimitive.int
    private val started = utcNow()
    private val events = seed["events"]!!.jsonArray.map { it.jsonObject }.map { e ->
        val starts = started.plus(e["starts_in_days"]!!.jsonPrimitive.int.toLong(), ChronoUnit.DAYS)
        buildJsonObject {
            put("id", e["id"]!!.jsonPrimitive.int); put("name", e["name"]!!.jsonPrimitive.content)
            put("description", e["description"]?.jsonPrimitive?.content); put("banner", e["banner"] ?: JsonNull)
            put("starts_at", starts.toString()); put("ends_at", starts.plus(e["lasts_days"]!!.jsonPrimitive.int.toLong(), ChronoUnit.DAYS).toString())
        }
    }
    /** Match ids of their own range, kept clear of the ids already in Store.pkMatches. */
    private val ids = AtomicInteger(1001)
    /** Hosts waiting for a random opponent: match id → the waiting host's live room. */
    private val searching = ConcurrentHashMap<Int, LiveRoom>()
    /** Searches given up, by match id, so a late pk/{id} still answers "cancelled". */
    private val cancelled = ConcurrentHashMap<Int, LiveRoom>()

    fun register(b: BackendStandIn) {
        b.route("POST", "pk/request") { request(it) }
        b.route("POST", "pk/invite") { invite(it) }
        b.route("GET", "pk/events") { req ->
            req.user
            val now = utcNow()
            Reply.ok(JsonArray(events.filter { Instant.parse(it["ends_at"]!!.jsonPrimitive.content).isAfter(now) }
                .sortedBy { it["starts_at"]!!.jsonPrimitive.content }))
        }
        b.route("GET", "pk/leaderboard") { req ->
            req.user
            val wins = store.pkMatches.values.onEach { settle(it) }.mapNotNull { it.winnerId }.groupingBy { it }.eachCount()
            Reply.ok(JsonArray(wins.entries.sortedByDescending { it.value }.take(50).mapIndexed { i, e ->
                buildJsonObject { put("rank", i + 1); put("user", PkMatch.userJson(store.accounts[e.key]!!)); put("score", e.value.toLong()) }
            }))
        }
        b.route("GET", "pk/{id}") { req ->
            req.user
            val id = req.param("id").toIntOrNull() ?: throw notFound()
            searching[id]?.let { return@route Reply.ok(waitingJson(id, it, "searching")) }
            cancelled[id]?.let { return@route Reply.ok(waitingJson(id, it, "cancelled")) }
            Reply.ok(settle(match(req)).toJson())
        }
        b.route("GET", "pk/{id}/score") { req ->
            req.user
            val m = settle(match(req))
            Reply.ok(buildJsonObject {
                put("score_a", m.scoreA); put("score_b", m.scoreB); put("status", m.status)
                put("seconds_left", if (m.status == "active") secondsLeft(m) else 0)
            })
        }
        b.route("POST", "pk/{id}/join") { join(it) }
        b.route("POST", "pk/{id}/cancel") { cancel(it) }
        b.route("POST", "pk/{id}/end") { end(it) }
    }

    private fun notFound() = ApiFailure(404, "This PK battle was not found.", "not_found")

    private fun match(req: Request): PkMatch = req.param("id").toIntOrNull()?.let { store.pkMatches[it] } ?: throw notFound()

    private fun nextId(): Int {
        var id = ids.getAndIncrement()
        while (store.pkMatches.containsKey(id)) id = ids.getAndIncrement()
        return id
    }

    /** The caller's live room: a PK battle is between two hosts who are live. */
    private fun liveRoomOf(a: Account): LiveRoom = store.liveRooms.values.filter { it.host.id == a.id }.maxByOrNull { it.id }
        ?: throw ApiFailure(422, "Go live first to start a PK battle.", "not_live")

    private fun busy(a: Account): PkMatch? = store.pkMatches.values.firstOrNull {
        settle(it).status in setOf("active", "pending") && (it.roomA.host.id == a.id || it.roomB.host.id == a.id)
    }

    private fun secondsLeft(m: PkMatch) =
        maxOf(0L, m.startedAt.plusSeconds(m.durationSeconds.toLong()).epochSecond - utcNow().epochSecond).toInt()

    /** A running match past its end is over: the higher score wins, a tie has no winner. */
    private fun settle(m: PkMatch): PkMatch = synchronized(m) {
        if (m.status == "active" && secondsLeft(m) == 0) finish(m, null)
        m
    }

    private fun finish(m: PkMatch, forfeitBy: Int?) {
        m.status = "ended"
        m.winnerId = when {
            forfeitBy == m.roomA.host.id -> m.roomB.host.id
            forfeitBy == m.roomB.host.id -> m.roomA.host.id
            m.scoreA > m.scoreB -> m.roomA.host.id
            m.scoreB > m.scoreA -> m.roomB.host.id
            else -> null
        }
    }

    private fun waitingJson(id: Int, room: LiveRoom, status: String): JsonObject = buildJsonObject {
        put("id", id); put("status", status); put("score_a", 0); put("score_b", 0)
        put("host_a", PkMatch.userJson(room.host)); put("host_b", JsonNull)
        put("room_a", room.toJson()); put("room_b", JsonNull); put("winner_id", JsonNull)
        put("ends_at", JsonNull); put("duration_seconds", duration)
    }

    /** Random matchmaking: pairs the caller with a host already waiting, or makes them wait. */
    private fun request(req: Request): Reply {
        val user = req.user
        val room = liveRoomOf(user)
        synchronized(searching) {
            busy(user)?.let { return Reply.ok(it.toJson()) }
            searching.entries.firstOrNull { it.value.host.id == user.id }?.let { return Reply.ok(waitingJson(it.key, it.value, "searching")) }
            val other = searching.entries.firstOrNull { store.liveRooms.containsKey(it.value.id) }
            if (other == null) {
                val id = nextId()
                searching[id] = room
                return Reply.ok(waitingJson(id, room, "searching"), "Looking for an opponent")
            }
            searching.remove(other.key)
            val m = PkMatch(other.key, other.value, room, duration)
            store.pkMatches[m.id] = m
            return Reply.ok(m.toJson(), "Opponent found")
        }
    }

    /** Challenges a live host; the match waits as "pending" until they join it. */
    private fun invite(req: Request): Reply {
        val user = req.user
        val room = liveRoomOf(user)
        val target = req.int("host_id")?.let { store.accounts[it] }
            ?: throw ApiFailure(422, "The selected host is invalid.", "validation_failed", mapOf("host_id" to "The selected host is invalid."))
        if (target.id == user.id) throw ApiFailure(422, "You can't challenge yourself.", "validation_failed", mapOf("host_id" to "You can't challenge yourself."))
        val theirs = store.liveRooms.values.filter { it.host.id == target.id }.maxByOrNull { it.id }
            ?: throw ApiFailure(422, "${target.displayName ?: target.username} is not live right now.", "host_not_live")
        synchronized(searching) {
            if (busy(user) != null) throw ApiFailure(422, "You are already in a PK battle.", "already_in_pk")
            if (busy(target) != null) throw ApiFailure(422, "${target.displayName ?: target.username} is already in a PK battle.", "host_busy")
            val m = PkMatch(nextId(), room, theirs, duration).apply { status = "pending" }
            store.pkMatches[m.id] = m
            return Reply.ok(m.toJson(), "Challenge sent")
        }
    }

    /** A host seated in the match joins it; the invited host's join starts a pending match, with a fresh clock. */
    private fun join(req: Request): Reply {
        val user = req.user
        val m = settle(match(req))
        if (user.id != m.roomA.host.id && user.id != m.roomB.host.id) throw ApiFailure(403, "You are not in this PK battle.", "forbidden")
        return when (m.status) {
            "active" -> Reply.ok(m.toJson())
            "pending" -> {
                if (user.id != m.roomB.host.id) return Reply.ok(m.toJson(), "Waiting for the opponent to accept")
                val started = PkMatch(m.id, m.roomA, m.roomB, m.durationSeconds)
                store.pkMatches[m.id] = started
                Reply.ok(started.toJson(), "PK battle started")
            }
            else -> throw ApiFailure(422, "This PK battle is over.", "pk_over")
        }
    }

    /** Gives up a search or a challenge not yet accepted. */
    private fun cancel(req: Request): Reply {
        val user = req.user
        val id = req.param("id").toIntOrNull() ?: throw notFound()
        synchronized(searching) {
            searching[id]?.let { room ->
                if (room.host.id != user.id) throw ApiFailure(403, "You are not in this PK battle.", "forbidden")
                searching.remove(id)
                cancelled[id] = room
                return Reply.ok(buildJsonObject { put("id", id); put("status", "cancelled") }, "Search cancelled")
            }
        }
        val m = store.pkMatches[id] ?: throw notFound()
        if (user.id != m.roomA.host.id && user.id != m.roomB.host.id) throw ApiFailure(403, "You are not in this PK battle.", "forbidden")
        synchronized(m) {
            if (m.status != "pending") throw ApiFailure(422, "This PK battle can no longer be cancelled.", "not_cancellable")
            m.status = "cancelled"
        }
        return Reply.ok(buildJsonObject { put("id", id); put("status", "cancelled") }, "Challenge cancelled")
    }

    /** A host ends the battle: a forfeit hands the win to the other side, else the higher score wins. */
    private fun end(req: Request): Reply {
        val user = req.user
        val m = settle(match(req))
        if (user.id != m.roomA.host.id && user.id != m.roomB.host.id) throw ApiFailure(403, "You are not in this PK battle.", "forbidden")
        val forfeit = (req.json["forfeit"]?.jsonPrimitive?.boolean) ?: false
        synchronized(m) {
            when (m.status) {
                "active" -> finish(m, if (forfeit) user.id else null)
                "ended" -> Unit
                else -> throw ApiFailure(422, "This PK battle has not started.", "not_started")
            }
        }
        return Reply.ok(m.toJson(), "PK battle ended")
    }
}
