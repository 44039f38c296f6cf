/*
 * The backend stand-in's live-room endpoints: live/create and live/start (approved hosts only), live/{id},
 * join and leave (viewer.joined / viewer.left), rtc-token, heartbeat, the room chat (messages?after_id and
 * POST messages, chat.message), sync (room, seats, chat, gifts, participants and guest requests after the
 * caller's cursors), the guest queue (guest/request, requests, accept, reject, remove: guest.* events), the seats
 * (seats, seat/move, seat/lock, seat/unlock, seats/lock-all: seat.* events), mute (seat.muted), stop-video
 * (seat.video_toggled), live/end as JSON or multipart with a proof snapshot (room.ended; ending for no face bans
 * the host from going live for a while), and the host's live session: host/live-session/start|end and
 * host/live-progress (the session heartbeat: it adds the session's minutes to Store.hostLiveMinutes, from which the
 * host endpoints issue the day's live-task rewards, and reports the rewards issued since the session began).
 * Settings are seeded from seed-live.json. Part of the REST backend stand-in (see
 * BackendStandIn.kt).
 */
package stubs.backend

import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.boolean
import kotlinx.serialization.json.booleanOrNull
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.int
import kotlinx.serialization.json.intOrNull
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.long
import kotlinx.serialization.json.put
import java.time.Duration
import java.time.Instant
import java.time.LocalDate
import java.time.ZoneOffset
import java.time.temporal.ChronoUnit
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.atomic.AtomicInteger

class LiveEndpoints(private val store: Store) {
    private val seed = Json.parseToJsonElement(
        LiveEndpoints::class.java.getResourceAsStream("seed-live.json")!!.readBytes().decodeToString()).jsonObject
    private val defaultSeats = seed["default_max_seats"]!!.jsonPrimitive.int
    private val banHours = seed["no_face_ban_hours"]!!.jsonPrimitive.long
    private val maxMessage = seed["message_max_length"]!!.jsonPrimitive.int
    private val pollAfterMs = seed["poll_after_ms"]!!.jsonPrimitive.long
    /** The room categories (the home area's seed), for a room's category_id. */
    private val categories = Json.parseToJsonElement(
        LiveEndpoints::class.java.getResourceAsStream("seed-home.json")!!.readBytes().decodeToString())
        .jsonObject["categories"]!!.jsonArray.map { it.jsonObject }

    private class Seat(val number: Int) {
        var userId: Int? = null
        var status = "open"
        var requestedAt: String? = null
        var muted = false
        var videoOff = false

        fun clear() { userId = null; status = "open"; requestedAt = null; muted = false; videoOff = false }
    }

    private class Message(val id: Int, val roomId: Int, val user: Account?, val text: String, val type: String, val createdAt: String)

    /** A room's live state beside Store's LiveRoom (which home and search list while the room is live). */
    private class Room(val live: LiveRoom, val categoryId: Int?, val cover: String?, val maxSeats: Int) {
        var status = "created"
        var startedAt: String? = null
        var endedAt: String? = null
        var lastHeartbeat: String? = null
        val seats = (1..maxSeats).map { Seat(it) }
        /** Pending guest requests: user id to the seat asked for (or given), oldest first. */
        val requests = LinkedHashMap<Int, Int?>()
        val muted: MutableSet<Int> = ConcurrentHashMap.newKeySet()
        var spotlight: Int? = null
        val likes = AtomicInteger(0)

        fun seatOf(userId: Int) = seats.firstOrNull { it.userId == userId && it.status != "requested" }
    }

    private class Session(val id: String, val host: Account, val roomId: Int, val startedAt: Instant) {
        var endedAt: Instant? = null
        fun minutes(now: Instant) = Duration.between(startedAt, endedAt ?: now).toMinutes().toInt()
    }

    private val rooms = ConcurrentHashMap<Int, Room>()
    /** Ids of the rooms set up here, from a range of their own: a room is listed in Store.liveRooms only once started. */
    private val roomIds = AtomicInteger(5001)
    private val messages = CopyOnWriteArrayList<Message>()
    private val messageIds = AtomicInteger(1)
    private val sessions = CopyOnWriteArrayList<Session>()
    /** The live minutes of each host and day already added to Store.hostLiveMinutes. */
    private val counted = ConcurrentHashMap<Pair<Int, LocalDate>, Int>()
    /** Ledger entries (host rewards) already reported by a heartbeat or a session end. */
    private val reported: MutableSet<Int> = ConcurrentHashMap.newKeySet()

    /** The rooms [hostId] has set up with live/create, oldest first: each one's room, category id and status. */
    fun roomsSetUpBy(hostId: Int): List<Triple<LiveRoom, Int?, String>> =
        rooms.values.filter { it.live.host.id == hostId }.sortedBy { it.live.id }.map { Triple(it.live, it.categoryId, it.status) }

    fun register(b: BackendStandIn) {
        b.route("POST", "live/create") { create(it) }
        b.route("POST", "live/start") { start(it) }
        b.route("POST", "live/end") { end(it) }
        b.route("GET", "live/{id}") { req -> req.user; Reply.ok(roomJson(room(req))) }
        b.route("POST", "live/{id}/join") { join(it) }
        b.route("POST", "live/{id}/leave") { leave(it) }
        b.route("POST", "live/{id}/rtc-token") { rtcToken(it) }
        b.route("POST", "live/{id}/heartbeat") { heartbeat(it) }
        b.route("GET", "live/{id}/messages") { req ->
            req.user
            val room = room(req)
            Reply.ok(messagesJson(room, req.int("after_id")))
        }
        b.route("POST", "live/{id}/messages") { send(it) }
        b.route("GET", "live/{id}/sync") { sync(it) }
        b.route("POST", "live/{id}/guest/request") { requestGuest(it) }
        b.route("GET", "live/{id}/guest/requests") { req ->
            val room = hosted(req)
            Reply.ok(JsonArray(synchronized(room) { room.requests.entries.toList() }.map { (uid, seat) -> requestJson(uid, seat, "pending") }))
        }
        b.route("POST", "live/{id}/guest/accept") { accept(it) }
        b.route("POST", "live/{id}/guest/reject") { reject(it) }
        b.route("POST", "live/{id}/guest/remove") { removeGuest(it) }
        b.route("GET", "live/{id}/seats") { req -> req.user; Reply.ok(seatLayout(room(req))) }
        b.route("POST", "live/{id}/seat/move") { move(it) }
        b.route("POST", "live/{id}/seat/lock") { lock(it, true) }
        b.route("POST", "live/{id}/seat/unlock") { lock(it, false) }
        b.route("POST", "live/{id}/seats/lock-all") { lockAll(it) }
        b.route("POST", "live/{id}/mute") { mute(it) }
        b.route("POST", "live/{id}/stop-video") { stopVideo(it) }
        b.route("POST", "host/live-session/start") { startSession(it) }
        b.route("POST", "host/live-session/end") { endSession(it) }
        b.route("GET", "host/live-progress") { progress(it) }
        // The room's viewer list, likes and reports.
        b.route("GET", "live/{id}/participants") { participants(it) }
        b.route("POST", "live/{id}/like") { like(it) }
        b.route("POST", "live/{id}/report") { report(it) }
    }

    /** A report of a live room by a viewer. */
    class LiveReport(val roomId: Int, val reporterId: Int, val reason: String, val description: String?)

    /** The reports made of live rooms, oldest first. */
    val liveReports = CopyOnWriteArrayList<LiveReport>()

    /** The chat lines of room [roomId] as "username: text", oldest first. */
    fun messagesIn(roomId: Int): List<String> = messages.filter { it.roomId == roomId }.map { "${it.user?.username}: ${it.text}" }

    /** Room [roomId]'s pending guest requests: user id to the seat asked for. */
    fun guestRequestsIn(roomId: Int): Map<Int, Int?> = rooms[roomId]?.let { r -> synchronized(r) { LinkedHashMap(r.requests) } } ?: emptyMap()

    /** The seat [userId] holds on stage in room [roomId], if any. */
    fun seatOf(roomId: Int, userId: Int): Int? = rooms[roomId]?.let { r -> synchronized(r) { r.seatOf(userId)?.number } }

    /** The status of seat [number] in room [roomId] ("open", "requested", "occupied", "locked"). */
    fun seatStatus(roomId: Int, number: Int): String? = rooms[roomId]?.let { r -> synchronized(r) { r.seats.firstOrNull { it.number == number }?.status } }

    /** Whether [userId]'s seat in room [roomId] is muted and has its video off, while they are on one. */
    fun seatFlags(roomId: Int, userId: Int): Pair<Boolean, Boolean>? =
        rooms[roomId]?.let { r -> synchronized(r) { r.seatOf(userId)?.let { it.muted to it.videoOff } } }

    /** Pays a host the live tasks their minutes reach (the host endpoints' task levels); set by BackendStandIn. */
    var payLiveTasks: (Account) -> Unit = {}

    /** Moves the start of [hostId]'s open live session [minutes] back, as if they had been live that long; false without one. */
    fun moveSessionStartBack(hostId: Int, minutes: Long): Boolean = synchronized(sessions) {
        val i = sessions.indexOfFirst { it.host.id == hostId && it.endedAt == null }
        if (i < 0) return false
        val s = sessions[i]
        sessions[i] = Session(s.id, s.host, s.roomId, s.startedAt.minus(Duration.ofMinutes(minutes)))
        true
    }

    /** Whether [userId] is counted among room [roomId]'s viewers. */
    fun isWatching(roomId: Int, userId: Int): Boolean = store.liveRooms[roomId]?.viewers?.contains(userId) ?: rooms[roomId]?.live?.viewers?.contains(userId) ?: false

    /** The likes each room got. */
    fun likesOf(roomId: Int): Int = rooms[roomId]?.likes?.get() ?: 0

    /** Who is in the room: its host, the guests on its seats and its viewers, as ParticipantDto pages. */
    private fun participants(req: Request): Reply {
        req.user
        val room = liveRoom(req)
        val seated = synchronized(room) { room.seats.filter { it.number > 1 && it.status == "occupied" }.mapNotNull { it.userId } }
        val people = (listOf(room.live.host.id to "host") + seated.map { it to "guest" } + room.live.viewers.map { it to "viewer" })
            .distinctBy { it.first }
        val items = people.mapNotNull { (id, role) ->
            store.accounts[id]?.let { a ->
                userJson(a).with("user_id" to JsonPrimitive(a.id), "type" to JsonPrimitive(role), "role" to JsonPrimitive(role),
                    "user" to userJson(a))
            }
        }
        return Reply.page(items, req.int("page") ?: 1, (req.int("per_page") ?: 20).coerceIn(1, 100))
    }

    /** A like of the room by someone in it; the room's channel hears the new total. */
    private fun like(req: Request): Reply {
        val user = req.user
        val room = liveRoom(req)
        if (user.id != room.live.host.id && user.id !in room.live.viewers) throw ApiFailure(403, "Join the room first.", "not_in_room")
        val total = room.likes.incrementAndGet()
        store.raise(room.live.id, "room.liked", buildJsonObject { put("user_id", user.id); put("like_count", total) })
        return Reply.ok(buildJsonObject { put("room_id", room.live.id); put("like_count", total) }, "Liked")
    }

    /** A viewer reports the room with a reason. */
    private fun report(req: Request): Reply {
        val user = req.user
        val room = room(req)
        if (room.live.host.id == user.id) throw ApiFailure(422, "You can't report your own live.", "validation_error")
        val reason = req.require("reason")
        liveReports += LiveReport(room.live.id, user.id, reason, req.string("description"))
        return Reply.ok(buildJsonObject { put("room_id", room.live.id); put("reason", reason) }, "Report received")
    }

    // ---- rooms ----

    /** When a room goes live, in whole seconds as the backend gives it ("…T07:13:09Z"), which the app's start-time parser reads. */
    private fun startStamp(): String = utcNow().truncatedTo(ChronoUnit.SECONDS).toString()

    /** A video room Store seeded as live gets its live state on first use (party rooms are the party endpoints'). */
    private fun wrapSeeded(id: Int): Room? = store.liveRooms[id]?.takeIf { it.type != "audio" }?.let { live ->
        rooms.computeIfAbsent(id) {
            Room(live, null, null, defaultSeats).apply {
                status = "live"; startedAt = startStamp()
                seats[0].userId = live.host.id; seats[0].status = "occupied"
            }
        }
    }

    private fun room(req: Request): Room =
        req.param("id").toIntOrNull()?.let { rooms[it] ?: wrapSeeded(it) } ?: throw ApiFailure(404, "This live room has ended.", "room_not_found")

    /** The room, which must be live (and not only set up), for a viewer's action. */
    private fun liveRoom(req: Request): Room = room(req).also {
        if (it.status == "ended") throw ApiFailure(404, "This live room has ended.", "room_not_found")
        if (it.status != "live" && it.live.host.id != req.user.id) throw ApiFailure(409, "This live hasn't started yet.", "room_not_live")
    }

    /** The room, for its host only. */
    private fun hosted(req: Request): Room {
        val room = room(req)
        if (room.live.host.id != req.user.id) throw ApiFailure(403, "Only the host can do this.", "forbidden")
        if (room.status == "ended") throw ApiFailure(404, "This live room has ended.", "room_not_found")
        return room
    }

    /** An account as SimpleUserDto. */
    private fun userJson(a: Account) = buildJsonObject {
        put("id", a.id); put("username", a.username); put("display_name", a.displayName); put("avatar", a.avatar); put("country", a.country)
    }

    private fun roomJson(room: Room): JsonObject = room.live.toJson().with(
        "status" to JsonPrimitive(room.status),
        "cover_image" to JsonPrimitive(room.cover),
        "max_seats" to JsonPrimitive(room.maxSeats),
        "started_at" to JsonPrimitive(room.startedAt),
        "is_publishing" to JsonPrimitive(room.status == "live"),
        "like_count" to JsonPrimitive(room.likes.get()),
        "category" to (categories.firstOrNull { it["id"]?.jsonPrimitive?.intOrNull == room.categoryId } ?: JsonNull),
    )

    private fun seatJson(room: Room, s: Seat): JsonObject = buildJsonObject {
        put("id", room.live.id * 100 + s.number); put("room_id", room.live.id); put("seat_number", s.number)
        put("user_id", s.userId); put("status", s.status); put("requested_at", s.requestedAt)
        put("user", s.userId?.let { store.accounts[it] }?.let { userJson(it) } ?: JsonNull)
        put("is_muted", s.muted); put("is_video_disabled", s.videoOff)
    }

    private fun seatsJson(room: Room) = JsonArray(synchronized(room) { room.seats.map { seatJson(room, it) } })

    private fun seatLayout(room: Room) = buildJsonObject {
        put("seats", seatsJson(room)); put("max_seats", room.maxSeats); put("spotlight_user_id", room.spotlight)
        put("spotlight", room.spotlight?.let { store.accounts[it] }?.let { userJson(it) } ?: JsonNull)
    }

    private fun rtcJson(room: Room, user: Account, canPublish: Boolean) = buildJsonObject {
        put("rtc_token", UUID.randomUUID().toString())
        put("agora_app_id", "stand-in")
        put("agora_uid", user.id)
        put("channel_name", room.live.roomKey)
        put("agora_token_required", true)
        put("room_key", room.live.roomKey)
        put("can_publish", canPublish)
    }

    private fun ban(user: Account) {
        val until = user.liveBannedUntil?.let { runCatching { Instant.parse(it) }.getOrNull() }
        if (until != null && until.isAfter(utcNow())) {
            throw ApiFailure(403, "You can't go live until $until.", "live_banned")
        }
    }

    /** A host sets up a room; only approved hosts may, and not while banned from going live. */
    private fun create(req: Request): Reply {
        val user = req.user
        if (!user.isHost) throw ApiFailure(403, "Only approved hosts can go live.", "not_host")
        ban(user)
        val title = req.require("title")
        val type = req.require("type")
        if (type != "video" && type != "audio") throw invalid("type", "The selected type is invalid.")
        val categoryId = req.int("category_id")
        if (categoryId != null && categories.none { it["id"]?.jsonPrimitive?.intOrNull == categoryId }) {
            throw invalid("category_id", "The selected category is invalid.")
        }
        val maxSeats = req.int("max_seats") ?: defaultSeats
        if (maxSeats !in 1..16) throw invalid("max_seats", "The max seats must be between 1 and 16.")
        // A host has one room at a time: an earlier room still open ends as this one is set up.
        rooms.values.filter { it.live.host.id == user.id && it.status != "ended" }.forEach { close(it, "replaced") }
        store.liveRooms.values.filter { it.host.id == user.id && it.type != "audio" }.forEach { wrapSeeded(it.id)?.let { r -> close(r, "replaced") } }
        val room = synchronized(rooms) {
            var id = roomIds.getAndIncrement()
            while (store.liveRooms.containsKey(id)) id = roomIds.getAndIncrement()
            Room(LiveRoom(id, user, title, type), categoryId, req.string("cover_image"), maxSeats).also { rooms[id] = it }
        }
        room.seats[0].userId = user.id
        room.seats[0].status = "occupied"
        return Reply.ok(buildJsonObject { put("room", roomJson(room)); put("seats", seatsJson(room)) }, "Live room created")
    }

    /** The host starts (or resumes) the room: it is listed as live from now on. */
    private fun start(req: Request): Reply {
        val user = req.user
        val room = req.int("room_id")?.let { rooms[it] ?: wrapSeeded(it) } ?: throw invalid("room_id", "The selected room is invalid.")
        if (room.live.host.id != user.id) throw ApiFailure(403, "Only the host can do this.", "forbidden")
        if (room.status == "ended") throw ApiFailure(404, "This live room has ended.", "room_not_found")
        ban(user)
        if (room.status != "live") {
            room.status = "live"
            room.startedAt = startStamp()
            store.liveRooms[room.live.id] = room.live
        }
        return Reply.ok(roomJson(room), "Live started")
    }

    private fun close(room: Room, reason: String) {
        synchronized(room) {
            if (room.status == "ended") return
            room.status = "ended"
            room.endedAt = utcNow().toString()
            room.requests.clear()
        }
        store.liveRooms.remove(room.live.id)
        room.live.viewers.clear()
        store.raise(room.live.id, "room.ended", buildJsonObject { put("room_id", room.live.id); put("reason", reason) })
    }

    /** The host ends the live; ending it for no face (with the snapshot as proof) bans going live for a while. */
    private fun end(req: Request): Reply {
        val user = req.user
        val room = req.int("room_id")?.let { rooms[it] ?: wrapSeeded(it) } ?: throw invalid("room_id", "The selected room is invalid.")
        if (room.live.host.id != user.id) throw ApiFailure(403, "Only the host can do this.", "forbidden")
        val reason = req.string("reason")?.takeIf { it.isNotBlank() } ?: "ended"
        req.parts.values.firstOrNull { it.fileName != null }?.let { store.saveFile(it.data, it.contentType, "live_end_proof") }
        if (room.status != "ended" && reason == "no_face") {
            user.liveBannedUntil = utcNow().plus(Duration.ofHours(banHours)).toString()
            user.liveBanReason = reason
        }
        close(room, reason)
        return Reply.ok(buildJsonObject {
            put("live_banned_until", user.liveBannedUntil); put("live_ban_reason", user.liveBanReason)
        }, "Live ended")
    }

    /** A viewer joins: the room counts them, its channel hears viewer.joined, and they get RTC credentials. */
    private fun join(req: Request): Reply {
        val user = req.user
        val room = liveRoom(req)
        room.live.viewers += user.id
        store.raise(room.live.id, "viewer.joined", buildJsonObject {
            put("user_id", user.id); put("username", user.username); put("display_name", user.displayName ?: user.username)
            put("avatar", user.avatar); put("viewer_count", room.live.viewers.size)
        })
        return Reply.ok(rtcJson(room, user, user.id == room.live.host.id).with(
            "room" to roomJson(room), "seats" to seatsJson(room)))
    }

    /** A viewer leaves: a seat or request of theirs is given up, and the channel hears viewer.left. */
    private fun leave(req: Request): Reply {
        val user = req.user
        val room = room(req)
        room.live.viewers -= user.id
        val seat = synchronized(room) {
            room.requests.remove(user.id)
            room.seats.firstOrNull { it.userId == user.id && it.number > 1 }?.also { it.clear() }
        }
        if (seat != null) store.raise(room.live.id, "seat.updated", buildJsonObject { put("seat_number", seat.number); put("user_id", JsonNull) })
        store.raise(room.live.id, "viewer.left", buildJsonObject { put("user_id", user.id); put("viewer_count", room.live.viewers.size) })
        return Reply.ok(buildJsonObject { put("room_id", room.live.id); put("viewer_count", room.live.viewers.size) }, "Left the room")
    }

    /** RTC credentials: the host and seated guests publish, viewers only watch. */
    private fun rtcToken(req: Request): Reply {
        val user = req.user
        val room = liveRoom(req)
        val onSeat = room.live.host.id == user.id || room.seatOf(user.id) != null
        if (!onSeat && user.id !in room.live.viewers) throw ApiFailure(403, "Join the room first.", "not_in_room")
        return Reply.ok(rtcJson(room, user, onSeat).with("role" to JsonPrimitive(if (onSeat) "publisher" else "audience")))
    }

    private fun heartbeat(req: Request): Reply {
        val room = hosted(req)
        room.lastHeartbeat = utcNow().toString()
        return Reply.ok(buildJsonObject {
            put("room_id", room.live.id); put("status", room.status); put("viewer_count", room.live.viewers.size)
            put("last_heartbeat_at", room.lastHeartbeat)
        })
    }

    // ---- chat ----

    private fun messageJson(m: Message) = buildJsonObject {
        put("id", m.id); put("room_id", m.roomId); put("type", m.type); put("message", m.text); put("created_at", m.createdAt)
        put("user", m.user?.let { userJson(it) } ?: JsonNull); put("is_system", m.type == "system")
    }

    /** The room's lines after [afterId] (all of them without one), with the newest id as the next cursor. */
    private fun messagesJson(room: Room, afterId: Int?) = buildJsonObject {
        val all = messages.filter { it.roomId == room.live.id }
        put("messages", JsonArray(all.filter { afterId == null || it.id > afterId }.map { messageJson(it) }))
        put("last_id", all.lastOrNull()?.id ?: afterId)
    }

    private fun send(req: Request): Reply {
        val user = req.user
        val room = liveRoom(req)
        if (user.id != room.live.host.id && user.id !in room.live.viewers) throw ApiFailure(403, "Join the room first.", "not_in_room")
        if (user.id in room.muted) throw ApiFailure(403, "You are muted in this room.", "muted")
        val text = req.require("message").trim()
        if (text.length > maxMessage) throw invalid("message", "The message may not be greater than $maxMessage characters.")
        val m = Message(messageIds.getAndIncrement(), room.live.id, user, text, "chat", utcNow().toString())
        messages += m
        store.raise(room.live.id, "chat.message", messageJson(m).with(
            "message_id" to JsonPrimitive(m.id), "user_id" to JsonPrimitive(user.id),
            "username" to JsonPrimitive(user.username), "display_name" to JsonPrimitive(user.displayName), "avatar" to JsonPrimitive(user.avatar)))
        return Reply.ok(buildJsonObject { put("messages", JsonArray(listOf(messageJson(m)))); put("last_id", m.id) }, "Message sent")
    }

    /** Everything that changed after the caller's cursors, for the polling fallback of the realtime events. */
    private fun sync(req: Request): Reply {
        val user = req.user
        val room = room(req)
        val (gifts, lastGift) = store.giftsAfter(room.live.id, req.int("after_gift_id") ?: 0)
        return Reply.ok(buildJsonObject {
            put("room", roomJson(room))
            put("seats", seatLayout(room))
            put("messages", messagesJson(room, req.int("after_message_id")))
            put("gifts", gifts)
            put("last_gift_id", lastGift)
            if (req.int("participants") != 0) put("participants", participants(room))
            if (user.id == room.live.host.id) {
                put("guest_requests", JsonArray(synchronized(room) { room.requests.entries.toList() }.map { (uid, seat) -> requestJson(uid, seat, "pending") }))
            }
            put("poll_after_ms", pollAfterMs)
        })
    }

    /** The host, the seated guests and the viewers, as ParticipantDto. */
    private fun participants(room: Room): JsonArray {
        val guests = synchronized(room) { room.seats.filter { it.number > 1 && it.status == "occupied" }.mapNotNull { it.userId } }
        val ids = listOf(room.live.host.id) + guests + room.live.viewers.filter { it != room.live.host.id && it !in guests }.sorted()
        return JsonArray(ids.mapNotNull { store.accounts[it] }.map { a ->
            val role = if (a.id == room.live.host.id) "host" else if (a.id in guests) "guest" else "viewer"
            buildJsonObject { put("id", a.id); put("user_id", a.id); put("user", userJson(a)); put("type", role); put("role", role) }
        })
    }

    // ---- guests and seats ----

    private fun requestJson(userId: Int, seat: Int?, status: String) = buildJsonObject {
        put("seat_number", seat); put("status", status); put("user_id", userId)
        put("user", store.accounts[userId]?.let { userJson(it) } ?: JsonNull)
    }

    private fun seatNumber(req: Request, room: Room, name: String = "seat_number"): Seat {
        val n = req.int(name) ?: throw invalid(name, "The $name field is required.")
        return room.seats.getOrNull(n - 1) ?: throw invalid(name, "The selected seat is invalid.")
    }

    private fun targetUser(req: Request): Account =
        req.int("user_id")?.let { store.accounts[it] } ?: throw invalid("user_id", "The selected user is invalid.")

    /** A viewer asks for a seat; given none, or a seat that isn't free, the first free guest seat is asked for. */
    private fun requestGuest(req: Request): Reply {
        val user = req.user
        val room = liveRoom(req)
        if (user.id == room.live.host.id) throw ApiFailure(422, "The host is already on stage.", "validation_failed")
        if (user.id !in room.live.viewers) throw ApiFailure(403, "Join the room first.", "not_in_room")
        val wanted = req.int("seat_number")
        val seat = synchronized(room) {
            if (room.seatOf(user.id) != null) throw ApiFailure(422, "You are already on a seat.", "validation_failed")
            room.seats.firstOrNull { it.userId == user.id && it.status == "requested" }?.clear()
            val free = room.seats.filter { it.number > 1 && it.status == "open" }
            val seat = free.firstOrNull { it.number == wanted } ?: free.firstOrNull()
                ?: throw ApiFailure(422, "All seats are taken.", "seats_full")
            seat.userId = user.id; seat.status = "requested"; seat.requestedAt = utcNow().toString()
            room.requests[user.id] = seat.number
            seat
        }
        store.raise(room.live.id, "guest.requested", buildJsonObject {
            put("user_id", user.id); put("username", user.username); put("display_name", user.displayName)
            put("avatar", user.avatar); put("seat_number", seat.number)
        })
        return Reply.ok(requestJson(user.id, seat.number, "pending"), "Request sent to the host")
    }

    private fun accept(req: Request): Reply {
        val room = hosted(req)
        val guest = targetUser(req)
        val seat = synchronized(room) {
            if (!room.requests.containsKey(guest.id)) throw ApiFailure(404, "This user has no pending request.", "request_not_found")
            val asked = room.seats.firstOrNull { it.userId == guest.id && it.status == "requested" }
            val wanted = req.int("seat_number")?.let { n -> room.seats.getOrNull(n - 1) ?: throw invalid("seat_number", "The selected seat is invalid.") }
            val seat = wanted ?: asked ?: room.seats.firstOrNull { it.number > 1 && it.status == "open" }
                ?: throw ApiFailure(422, "All seats are taken.", "seats_full")
            if (seat.number == 1 || (seat !== asked && seat.status != "open")) throw invalid("seat_number", "This seat is not free.")
            if (seat !== asked) asked?.clear()
            room.requests.remove(guest.id)
            seat.userId = guest.id; seat.status = "occupied"; seat.requestedAt = null
            seat.muted = guest.id in room.muted
            seat
        }
        store.raise(room.live.id, "guest.accepted", buildJsonObject {
            put("user_id", guest.id); put("seat_number", seat.number); put("rtc_token", UUID.randomUUID().toString())
        })
        return Reply.ok(buildJsonObject { put("user_id", guest.id); put("seat_number", seat.number); put("status", "accepted") }, "Guest accepted")
    }

    private fun reject(req: Request): Reply {
        val room = hosted(req)
        val guest = targetUser(req)
        synchronized(room) {
            if (!room.requests.containsKey(guest.id)) throw ApiFailure(404, "This user has no pending request.", "request_not_found")
            room.requests.remove(guest.id)
            room.seats.firstOrNull { it.userId == guest.id && it.status == "requested" }?.clear()
        }
        store.raise(room.live.id, "guest.rejected", buildJsonObject { put("user_id", guest.id) })
        return Reply.ok(buildJsonObject { put("user_id", guest.id); put("status", "rejected") }, "Request declined")
    }

    /** The host takes a guest off their seat, or a guest leaves the stage. */
    private fun removeGuest(req: Request): Reply {
        val user = req.user
        val room = room(req)
        val guest = req.int("user_id")?.let { store.accounts[it] } ?: user
        if (user.id != room.live.host.id && guest.id != user.id) throw ApiFailure(403, "Only the host can do this.", "forbidden")
        if (guest.id == room.live.host.id) throw ApiFailure(422, "The host can't leave the host seat.", "validation_failed")
        val seat = synchronized(room) {
            room.seatOf(guest.id)?.also { it.clear() } ?: throw ApiFailure(404, "This user is not on a seat.", "not_seated")
        }
        store.raise(room.live.id, "guest.removed", buildJsonObject { put("user_id", guest.id); put("seat_number", seat.number) })
        return Reply.ok(buildJsonObject { put("user_id", guest.id); put("seat_number", seat.number) }, "Guest removed")
    }

    /** The host moves a guest (or a guest moves themselves) to a free guest seat. */
    private fun move(req: Request): Reply {
        val user = req.user
        val room = liveRoom(req)
        val guest = targetUser(req)
        if (user.id != room.live.host.id && guest.id != user.id) throw ApiFailure(403, "Only the host can do this.", "forbidden")
        val (from, to) = synchronized(room) {
            val from = room.seatOf(guest.id) ?: throw ApiFailure(404, "This user is not on a seat.", "not_seated")
            if (from.number == 1) throw ApiFailure(422, "The host stays on the host seat.", "validation_failed")
            val to = seatNumber(req, room)
            if (to.number == 1 || to.status != "open") throw invalid("seat_number", "This seat is not free.")
            to.userId = guest.id; to.status = "occupied"; to.muted = from.muted; to.videoOff = from.videoOff
            from.clear()
            from.number to to.number
        }
        store.raise(room.live.id, "seat.moved", buildJsonObject { put("user_id", guest.id); put("from_seat", from); put("seat_number", to) })
        return Reply.ok(buildJsonObject { put("user_id", guest.id); put("seat_number", to) }, "Seat changed")
    }

    private fun lock(req: Request, locked: Boolean): Reply {
        val room = hosted(req)
        val seat = synchronized(room) {
            val seat = seatNumber(req, room)
            if (seat.number == 1) throw invalid("seat_number", "The host seat can't be locked.")
            if (locked) {
                if (seat.status == "occupied") throw ApiFailure(422, "Remove the guest before locking this seat.", "seat_occupied")
                seat.userId?.let { room.requests.remove(it) }
                seat.clear(); seat.status = "locked"
            } else if (seat.status == "locked") seat.status = "open"
            seat
        }
        store.raise(room.live.id, if (locked) "seat.locked" else "seat.unlocked", buildJsonObject { put("seat_number", seat.number) })
        return Reply.ok(seatJson(room, seat), if (locked) "Seat locked" else "Seat unlocked")
    }

    /** Locks (or unlocks) every guest seat that nobody sits on. */
    private fun lockAll(req: Request): Reply {
        val room = hosted(req)
        val lock = (req.json["lock"] as? JsonPrimitive)?.booleanOrNull ?: throw invalid("lock", "The lock field is required.")
        val changed = synchronized(room) {
            room.seats.filter { it.number > 1 && it.status != "occupied" && (it.status == "locked") != lock }.onEach { s ->
                if (lock) { s.userId?.let { room.requests.remove(it) }; s.clear(); s.status = "locked" } else s.status = "open"
            }.map { it.number }
        }
        store.raise(room.live.id, if (lock) "seat.locked" else "seat.unlocked", buildJsonObject {
            put("seat_numbers", JsonArray(changed.map { JsonPrimitive(it) })); put("all", true)
        })
        return Reply.ok(buildJsonObject { put("locked", lock); put("seat_numbers", JsonArray(changed.map { JsonPrimitive(it) })) })
    }

    /** The host mutes (or unmutes) a user in the room, or a user their own microphone: the seat follows, chat stops. */
    private fun mute(req: Request): Reply {
        val user = req.user
        val room = liveRoom(req)
        val target = targetUser(req)
        val muted = (req.json["muted"] as? JsonPrimitive)?.booleanOrNull ?: throw invalid("muted", "The muted field is required.")
        if (user.id != room.live.host.id && target.id != user.id) throw ApiFailure(403, "Only the host can do this.", "forbidden")
        val seat = synchronized(room) {
            if (muted) room.muted += target.id else room.muted -= target.id
            room.seatOf(target.id)?.also { it.muted = muted }
        }
        store.raise(room.live.id, "seat.muted", buildJsonObject {
            put("user_id", target.id); put("seat_number", seat?.number); put("is_muted", muted)
        })
        return Reply.ok(buildJsonObject { put("user_id", target.id); put("is_muted", muted); put("seat_number", seat?.number) })
    }

    /** A seated user turns their camera off or on (or the host does it for them). */
    private fun stopVideo(req: Request): Reply {
        val user = req.user
        val room = liveRoom(req)
        val target = targetUser(req)
        val disabled = (req.json["disabled"] as? JsonPrimitive)?.booleanOrNull ?: throw invalid("disabled", "The disabled field is required.")
        if (user.id != room.live.host.id && target.id != user.id) throw ApiFailure(403, "Only the host can do this.", "forbidden")
        val seat = synchronized(room) {
            room.seatOf(target.id)?.also { it.videoOff = disabled } ?: throw ApiFailure(404, "This user is not on a seat.", "not_seated")
        }
        store.raise(room.live.id, "seat.video_toggled", buildJsonObject {
            put("user_id", target.id); put("seat_number", seat.number); put("is_video_disabled", disabled)
        })
        return Reply.ok(buildJsonObject { put("user_id", target.id); put("seat_number", seat.number); put("is_video_disabled", disabled) })
    }

    // ---- the host's live session ----

    private fun openSession(host: Account) = sessions.firstOrNull { it.host.id == host.id && it.endedAt == null }

    private fun startSession(req: Request): Reply {
        val user = req.user
        if (!user.isHost) throw ApiFailure(403, "Only approved hosts can go live.", "not_host")
        val room = req.int("room_id")?.let { rooms[it] ?: wrapSeeded(it) } ?: throw invalid("room_id", "The selected room is invalid.")
        if (room.live.host.id != user.id) throw ApiFailure(403, "Only the host can do this.", "forbidden")
        if (room.status == "ended") throw ApiFailure(404, "This live room has ended.", "room_not_found")
        val session = synchronized(sessions) {
            if (openSession(user) != null) throw ApiFailure(409, "A live session is already open.", "session_open")
            Session(UUID.randomUUID().toString(), user, room.live.id, utcNow()).also { sessions += it }
        }
        return Reply.ok(buildJsonObject {
            put("session_id", session.id); put("started_at", session.startedAt.toString()); put("room_id", session.roomId)
        }, "Live session started")
    }

    private fun endSession(req: Request): Reply {
        val user = req.user
        val id = req.require("session_id")
        val session = sessions.firstOrNull { it.id == id && it.host.id == user.id } ?: throw ApiFailure(404, "Live session not found.", "session_not_found")
        if (session.endedAt == null) session.endedAt = utcNow()
        val rewards = issueRewards(user, session.startedAt)
        return Reply.ok(buildJsonObject {
            put("session", buildJsonObject {
                put("session_id", session.id); put("duration_seconds", Duration.between(session.startedAt, session.endedAt).seconds)
                put("started_at", session.startedAt.toString()); put("ended_at", session.endedAt.toString())
            })
            put("rewards_issued", JsonArray(rewards))
        }, "Live session ended")
    }

    /** The session heartbeat: today's live minutes, and any live-task reward those minutes have just earned. */
    private fun progress(req: Request): Reply {
        val user = req.user
        val open = openSession(user)
        val now = utcNow()
        val rewards = if (open != null) issueRewards(user, open.startedAt) else emptyList()
        return Reply.ok(buildJsonObject {
            put("is_active", open != null); put("session_id", open?.id); put("started_at", open?.startedAt?.toString())
            put("live_minutes_today", minutesToday(user, now)); put("valid_minutes_so_far", open?.minutes(now) ?: 0)
            put("just_issued", JsonArray(rewards))
        })
    }

    private fun minutesToday(host: Account, now: Instant): Int {
        val today = LocalDate.now(ZoneOffset.UTC)
        return sessions.filter { it.host.id == host.id && LocalDate.ofInstant(it.startedAt, ZoneOffset.UTC) == today }.sumOf { it.minutes(now) }
    }

    /**
     * Adds the host's live minutes of today not yet counted to Store.hostLiveMinutes, and gives the live-task rewards
     * (ledger entries HOST_LIVE_TASK_*) paid since [since] that weren't reported yet.
     */
    private fun issueRewards(host: Account, since: Instant? = null): List<JsonElement> {
        val today = LocalDate.now(ZoneOffset.UTC)
        synchronized(counted) {
            val minutes = minutesToday(host, utcNow())
            val delta = minutes - (counted[host.id to today] ?: 0)
            if (delta > 0) {
                counted[host.id to today] = minutes
                store.hostLiveMinutes.compute(host.id) { _, old -> today to ((old?.takeIf { it.first == today }?.second ?: 0) + delta) }
            }
        }
        // The minutes just counted may reach a live task: it's paid now, and reported below.
        payLiveTasks(host)
        return store.ledger.of(host).reversed()
            .filter { it.type.startsWith("HOST_LIVE_TASK") && (since == null || !Instant.parse(it.createdAt).isBefore(since)) && reported.add(it.id) }
            .map { e ->
                buildJsonObject {
                    put("id", e.id.toString()); put("reward_type", e.type); put("coins", e.amount)
                    put("description", e.description); put("created_at", e.createdAt)
                }
            }
    }

    private fun invalid(field: String, message: String) = ApiFailure(422, message, "validation_failed", mapOf(field to message))
}
