/*
 * The backend stand-in's party (multi-seat audio) room endpoints: audio-rooms?page (rooms live, most listeners
 * first), audio-room/create (a room of type "audio", listed in Store.liveRooms with its channel `room.{id}`;
 * the host takes seat 1), audio-room/{id} (room, seats, listener count),
 * audio-room/{id}/join|leave|rtc-token, raise-hand (the first open seat is held as "requested"), approve-speaker
 * and remove-speaker (host), seat/lock|unlock|move, mute, seats/lock-all, and audio-rooms/my-guest-rewards (the
 * caller's time on a seat today and the rewards it earned, paid into the ledger); on the live rooms' paths, the
 * room's chat, report and sync (live/{id}/messages|report|sync). Each change is raised on the
 * room's channel (hand.raised, speaker.approved, speaker.removed, seat.*, viewer.*, room.ended). Seat counts and the
 * guest reward stages are seeded from seed-party.json. Part of the REST backend stand-in (see BackendStandIn.kt).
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
import kotlinx.serialization.json.long
import kotlinx.serialization.json.put
import java.time.Instant
import java.time.LocalDate
import java.time.ZoneOffset
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicInteger

class PartyEndpoints(private val store: Store) {
    private val seed = Json.parseToJsonElement(
        PartyEndpoints::class.java.getResourceAsStream("seed-party.json")!!.readBytes().decodeToString()).jsonObject
    private val seatOptions = seed["seat_options"]!!.jsonArray.map { it.jsonPrimitive.int }
    private val rewards = seed["guest_rewards"]!!.jsonObject
    private val rooms = ConcurrentHashMap<Int, PartyRoom>()
    /** Room ids of their own range, kept clear of the ids already in Store.liveRooms. */
    private val ids = AtomicInteger(60001)
    private val timers = ConcurrentHashMap<Int, GuestTimer>()

    init { partyEndpoints[store] = this }

    /**
     * Adds [seconds] to [userId]'s time on a mic today, as a seat held earlier today (in any room) counts: the day a
     * user had before the app under test starts.
     */
    fun addSeatTimeToday(userId: Int, seconds: Long) = synchronized(timers) { timer(userId).seconds += seconds }

    fun register(b: BackendStandIn) {
        b.route("GET", "audio-rooms") { req ->
            req.user
            val live = rooms.values.filter { it.status == "live" }
                .sortedWith(compareByDescending<PartyRoom> { it.room.viewers.size }.thenByDescending { it.room.id })
            Reply.page(live.map { roomJson(it) }, (req.int("page") ?: 1).coerceAtLeast(1))
        }
        b.route("GET", "audio-rooms/my-guest-rewards") { req -> guestRewards(req.user) }
        b.route("POST", "audio-room/create") { create(it) }
        b.route("GET", "audio-room/{id}") { req ->
            req.user
            val p = party(req)
            Reply.ok(buildJsonObject {
                put("room", roomJson(p)); put("seats", seatsJson(p)); put("listener_count", p.room.viewers.size)
            })
        }
        b.route("POST", "audio-room/{id}/join") { join(it) }
        b.route("POST", "audio-room/{id}/leave") { leave(it) }
        b.route("POST", "audio-room/{id}/rtc-token") { req ->
            val user = req.user
            val p = party(req)
            val role = role(p, user.id)
            Reply.ok(buildJsonObject {
                put("rtc_token", UUID.randomUUID().toString()); put("agora_app_id", "stand-in"); put("agora_uid", user.id)
                put("channel_name", p.room.roomKey); put("agora_token_required", true); put("room_key", p.room.roomKey)
                put("role", role); put("can_publish", role != "listener")
            })
        }
        b.route("POST", "audio-room/{id}/raise-hand") { raiseHand(it) }
        b.route("POST", "audio-room/{id}/approve-speaker") { approve(it) }
        b.route("POST", "audio-room/{id}/remove-speaker") { removeSpeaker(it) }
        b.route("POST", "audio-room/{id}/seat/lock") { req -> lock(req, true) }
        b.route("POST", "audio-room/{id}/seat/unlock") { req -> lock(req, false) }
        b.route("POST", "audio-room/{id}/seat/move") { move(it) }
        b.route("POST", "audio-room/{id}/mute") { mute(it) }
        b.route("POST", "audio-room/{id}/seats/lock-all") { lockAll(it) }
        // A party room's chat is posted and read on the live rooms' paths (live/{id}/messages); other rooms' chat is
        // the live rooms' own.
        b.routeFirst("GET", "live/{id}/messages") { req ->
            req.user
            Reply.ok(messagesJson(partyChat(req), req.int("after_id")))
        }
        b.routeFirst("POST", "live/{id}/messages") { sendChat(it) }
        // A party room is reported on the live rooms' path too (live/{id}/report); other rooms pass on.
        b.routeFirst("POST", "live/{id}/report") { report(it) }
        // And synced there (live/{id}/sync).
        b.routeFirst("GET", "live/{id}/sync") { sync(it) }
    }

    /**
     * Everything after the caller's cursors, as the live rooms' sync gives it: the room and its seats, the chat, the
     * gifts, and (unless participants=0) who is in: the host, then the others.
     */
    private fun sync(req: Request): Reply {
        req.user
        val p = partyChat(req)
        val (gifts, lastGift) = store.giftsAfter(p.room.id, req.int("after_gift_id") ?: 0)
        return Reply.ok(buildJsonObject {
            put("room", roomJson(p)); put("seats", seatsJson(p)); put("messages", messagesJson(p, req.int("after_message_id")))
            put("gifts", gifts)
            put("last_gift_id", lastGift)
            if (req.int("participants") != 0) {
                val people = (listOf(p.room.host.id) + p.room.viewers.sorted()).mapNotNull { store.accounts[it] }
                put("participants", JsonArray(people.map { a ->
                    buildJsonObject { put("id", a.id); put("user_id", a.id); put("user", PkMatch.userJson(a)); put("role", role(p, a.id)) }
                }))
            }
        })
    }

    // ── reports ──

    /** A report of a party room by someone in it: the reason picked and the details given. */
    class RoomReport(val roomId: Int, val reporterId: Int, val reason: String, val description: String?)

    /** The party rooms' reports, oldest first. */
    val reports = java.util.concurrent.CopyOnWriteArrayList<RoomReport>()

    /** Someone in the room (not its host) reports it. */
    private fun report(req: Request): Reply {
        val p = partyChat(req)
        val user = req.user
        if (user.id == p.room.host.id) throw ApiFailure(422, "You can't report your own room.", "own_room")
        if (user.id !in p.room.viewers) throw ApiFailure(403, "Join the room first.", "not_in_room")
        val reason = req.require("reason")
        reports += RoomReport(p.room.id, user.id, reason, req.string("description")?.takeIf { it.isNotBlank() })
        return Reply.ok(buildJsonObject { put("room_id", p.room.id); put("reason", reason) }, "Report submitted.")
    }

    // ── room chat ──

    private class ChatLine(val id: Int, val roomId: Int, val user: Account, val text: String, val createdAt: String)

    private val chat = java.util.concurrent.CopyOnWriteArrayList<ChatLine>()
    /** The longest chat line, as the live rooms' chat allows (seed-live.json). */
    private val maxChat by lazy {
        Json.parseToJsonElement(LiveEndpoints::class.java.getResourceAsStream("seed-live.json")!!.readBytes().decodeToString())
            .jsonObject["message_max_length"]!!.jsonPrimitive.int
    }
    private val chatIds = AtomicInteger(1)

    /** The chat lines of party room [roomId] as "username: text", oldest first. */
    fun chatIn(roomId: Int): List<String> = chat.filter { it.roomId == roomId }.map { "${it.user.username}: ${it.text}" }

    /** The party room a live/{id}/… path names; any other room passes on to the live rooms' routes. */
    private fun partyChat(req: Request): PartyRoom {
        val id = req.param("id").toIntOrNull() ?: throw BackendStandIn.PassOn(req.body)
        if (!rooms.containsKey(id)) throw BackendStandIn.PassOn(req.body)
        return party(req)
    }

    /** The host or someone who joined the room says something to it, heard as chat.message. */
    private fun sendChat(req: Request): Reply {
        val p = partyChat(req)
        val user = req.user
        if (user.id != p.room.host.id && user.id !in p.room.viewers) throw ApiFailure(403, "Join the room first.", "not_in_room")
        val text = req.require("message").trim()
        if (text.length > maxChat) throw invalid("message", "The message may not be greater than $maxChat characters.")
        val line = ChatLine(chatIds.getAndIncrement(), p.room.id, user, text, utcNow().toString())
        chat += line
        store.raise(p.room.id, "chat.message", chatJson(line))
        return Reply.ok(buildJsonObject { put("messages", JsonArray(listOf(chatJson(line)))); put("last_id", line.id) }, "Message sent")
    }

    private fun chatJson(m: ChatLine) = buildJsonObject {
        put("id", m.id); put("room_id", m.roomId); put("type", "chat"); put("message", m.text); put("created_at", m.createdAt)
        put("user", PkMatch.userJson(m.user)); put("user_id", m.user.id); put("is_system", false)
    }

    /** The room's lines after [afterId] (all of them without one), with the newest id as the next cursor. */
    private fun messagesJson(p: PartyRoom, afterId: Int?) = buildJsonObject {
        val all = chat.filter { it.roomId == p.room.id }
        put("messages", JsonArray(all.filter { afterId == null || it.id > afterId }.map { chatJson(it) }))
        put("last_id", all.lastOrNull()?.id ?: afterId)
    }


    private fun party(req: Request): PartyRoom = req.param("id").toIntOrNull()?.let { rooms[it] }?.takeIf { it.status == "live" }
        ?: throw ApiFailure(404, "This party room has ended.", "room_not_found")

    private fun invalid(field: String, message: String) = ApiFailure(422, message, "validation_failed", mapOf(field to message))

    private fun requireHost(p: PartyRoom, user: Account) {
        if (p.room.host.id != user.id) throw ApiFailure(403, "Only the host can do this.", "forbidden")
    }

    private fun seatOf(p: PartyRoom, number: Int?): Seat =
        p.seats.firstOrNull { it.number == number } ?: throw invalid("seat_number", "The selected seat is invalid.")

    private fun role(p: PartyRoom, userId: Int) = when {
        p.room.host.id == userId -> "host"
        p.seats.any { it.userId == userId && it.status == SEAT_OCCUPIED } -> "speaker"
        else -> "listener"
    }

    private fun create(req: Request): Reply {
        val user = req.user
        val banned = user.liveBannedUntil?.let { runCatching { Instant.parse(it) }.getOrNull() }
        if (banned != null && banned.isAfter(utcNow())) {
            throw ApiFailure(403, "You are blocked from going live until $banned.", "live_banned")
        }
        val title = req.require("title").trim()
        val maxSeats = req.int("max_seats") ?: 9
        if (maxSeats !in seatOptions) throw invalid("max_seats", "The number of seats must be one of ${seatOptions.joinToString()}.")
        val categoryId = req.int("category_id")
        if (rooms.values.any { it.status == "live" && it.room.host.id == user.id }) {
            throw ApiFailure(422, "You already have a party room open.", "room_exists")
        }
        var id = ids.getAndIncrement()
        while (store.liveRooms.containsKey(id)) id = ids.getAndIncrement()
        val room = LiveRoom(id, user, title, "audio")
        val p = PartyRoom(room, categoryId, maxSeats)
        p.seats[0].let { it.userId = user.id; it.status = SEAT_OCCUPIED }
        rooms[id] = p
        store.liveRooms[id] = room
        return Reply.ok(session(p, user), "Party room created")
    }

    private fun session(p: PartyRoom, user: Account): JsonObject = buildJsonObject {
        put("room", roomJson(p)); put("seats", seatsJson(p))
        put("rtc_token", UUID.randomUUID().toString()); put("agora_app_id", "stand-in"); put("agora_uid", user.id)
        put("channel_name", p.room.roomKey); put("agora_token_required", true); put("room_key", p.room.roomKey)
        put("role", role(p, user.id))
    }

    /** A listener (or the host, coming back) enters: counted, heard as viewer.joined, given audio credentials. */
    private fun join(req: Request): Reply {
        val user = req.user
        val p = party(req)
        if (user.id != p.room.host.id && p.room.viewers.add(user.id)) {
            store.raise(p.room.id, "viewer.joined", buildJsonObject {
                put("user_id", user.id); put("username", user.username); put("display_name", user.displayName)
                put("avatar", user.avatar); put("viewer_count", p.room.viewers.size)
            })
        }
        return Reply.ok(session(p, user))
    }

    /** A listener leaves (and frees any seat); the host leaving closes the room. */
    private fun leave(req: Request): Reply {
        val user = req.user
        val p = party(req)
        if (user.id == p.room.host.id) {
            p.status = "ended"
            p.seats.forEach { s -> s.userId?.let { stopTimer(it) } }
            store.liveRooms.remove(p.room.id)
            store.raise(p.room.id, "room.ended", buildJsonObject { put("room_id", p.room.id) })
            return Reply.ok(buildJsonObject { put("room_id", p.room.id); put("status", "ended") }, "Room closed")
        }
        p.seats.filter { it.userId == user.id }.forEach { clear(p, it) }
        if (p.room.viewers.remove(user.id)) {
            store.raise(p.room.id, "viewer.left", buildJsonObject { put("user_id", user.id); put("viewer_count", p.room.viewers.size) })
        }
        return Reply.ok(buildJsonObject { put("room_id", p.room.id); put("status", "left") }, "Left the room")
    }

    /** The first open seat is held for the caller as "requested" until the host answers. */
    private fun raiseHand(req: Request): Reply {
        val user = req.user
        val p = party(req)
        if (user.id == p.room.host.id) throw ApiFailure(422, "The host is already on the mic.", "already_on_mic")
        synchronized(p) {
            p.seats.firstOrNull { it.userId == user.id }?.let { seat ->
                if (seat.status == SEAT_OCCUPIED) throw ApiFailure(422, "You are already on the mic.", "already_on_mic")
                return Reply.ok(buildJsonObject { put("seat_number", seat.number); put("status", seat.status) }, "Hand already raised")
            }
            val seat = p.seats.firstOrNull { it.status == SEAT_OPEN && it.userId == null }
                ?: throw ApiFailure(422, "All seats are taken right now.", "no_free_seat")
            seat.userId = user.id; seat.status = SEAT_REQUESTED; seat.requestedAt = utcNow().toString()
            p.room.viewers += user.id
            store.raise(p.room.id, "hand.raised", buildJsonObject {
                put("user_id", user.id); put("username", user.username); put("display_name", user.displayName)
                put("avatar", user.avatar); put("seat_number", seat.number)
            })
            return Reply.ok(buildJsonObject { put("seat_number", seat.number); put("status", seat.status) }, "Hand raised")
        }
    }

    /** The host seats a user whose hand is raised, on the seat named or else the one held for them. */
    private fun approve(req: Request): Reply {
        val user = req.user
        val p = party(req)
        requireHost(p, user)
        val target = req.int("user_id")?.let { store.accounts[it] } ?: throw invalid("user_id", "The selected user is invalid.")
        synchronized(p) {
            val held = p.seats.firstOrNull { it.userId == target.id && it.status == SEAT_REQUESTED }
                ?: throw ApiFailure(422, "This user has not raised a hand.", "no_request")
            val number = req.int("seat_number")?.takeIf { it > 0 } ?: held.number
            val seat = seatOf(p, number)
            if (seat !== held && (seat.status != SEAT_OPEN || seat.userId != null)) {
                throw ApiFailure(422, "Seat $number is not free.", "seat_taken")
            }
            held.userId = null; held.status = SEAT_OPEN; held.requestedAt = null
            seat.userId = target.id; seat.status = SEAT_OCCUPIED; seat.muted = false
            startTimer(target.id)
            val token = UUID.randomUUID().toString()
            store.raise(p.room.id, "speaker.approved", buildJsonObject {
                put("user_id", target.id); put("seat_number", seat.number); put("rtc_token", token)
                put("display_name", target.displayName); put("guest_timer", timerJson(target.id))
            })
            return Reply.ok(buildJsonObject { put("user_id", target.id); put("seat_number", seat.number) }, "Speaker approved")
        }
    }

    /** The host takes a user off the mic (or turns down their raised hand); a speaker may also step down. */
    private fun removeSpeaker(req: Request): Reply {
        val user = req.user
        val p = party(req)
        val targetId = req.int("user_id") ?: throw invalid("user_id", "The user id field is required.")
        if (targetId != user.id) requireHost(p, user)
        if (targetId == p.room.host.id) throw ApiFailure(422, "The host can't leave the host seat.", "host_seat")
        synchronized(p) {
            val seats = p.seats.filter { it.userId == targetId }
            if (seats.isEmpty()) throw ApiFailure(422, "This user is not on a seat.", "not_on_seat")
            seats.forEach { clear(p, it) }
        }
        return Reply.ok(buildJsonObject { put("user_id", targetId) }, "Speaker removed")
    }

    /** Frees [seat], telling the room its user left the mic. */
    private fun clear(p: PartyRoom, seat: Seat) {
        val userId = seat.userId ?: return
        if (seat.status == SEAT_OCCUPIED) stopTimer(userId)
        seat.userId = null; seat.status = SEAT_OPEN; seat.requestedAt = null; seat.muted = false
        store.raise(p.room.id, "speaker.removed", buildJsonObject { put("user_id", userId); put("seat_number", seat.number) })
    }

    private fun lock(req: Request, locked: Boolean): Reply {
        val user = req.user
        val p = party(req)
        requireHost(p, user)
        synchronized(p) {
            val seat = seatOf(p, req.int("seat_number"))
            if (seat.number == 1) throw ApiFailure(422, "The host seat can't be locked.", "host_seat")
            if (locked) {
                if (seat.status == SEAT_OCCUPIED) throw ApiFailure(422, "Take the speaker off seat ${seat.number} first.", "seat_taken")
                if (seat.status == SEAT_REQUESTED) clear(p, seat)
                seat.status = SEAT_LOCKED
            } else if (seat.status == SEAT_LOCKED) {
                seat.status = SEAT_OPEN
            }
            store.raise(p.room.id, if (locked) "seat.locked" else "seat.unlocked", buildJsonObject { put("seat_number", seat.number) })
            return Reply.ok(seatJson(p, seat), if (locked) "Seat locked" else "Seat unlocked")
        }
    }

    /** Locks every free seat, or opens every locked one; seats with a speaker stay as they are. */
    private fun lockAll(req: Request): Reply {
        val user = req.user
        val p = party(req)
        requireHost(p, user)
        val lock = req.json["lock"]?.jsonPrimitive?.boolean ?: throw invalid("lock", "The lock field is required.")
        synchronized(p) {
            var changed = 0
            p.seats.drop(1).forEach { seat ->
                if (lock && seat.status != SEAT_OCCUPIED && seat.status != SEAT_LOCKED) {
                    if (seat.status == SEAT_REQUESTED) clear(p, seat)
                    seat.status = SEAT_LOCKED; changed++
                } else if (!lock && seat.status == SEAT_LOCKED) {
                    seat.status = SEAT_OPEN; changed++
                }
            }
            store.raise(p.room.id, "seat.updated", buildJsonObject { put("locked", lock); put("changed", changed) })
            return Reply.ok(buildJsonObject { put("changed", changed); put("seats", seatsJson(p)) }, if (lock) "Seats locked" else "Seats unlocked")
        }
    }

    /** Moves a speaker (oneself, or anyone for the host) to a free seat. */
    private fun move(req: Request): Reply {
        val user = req.user
        val p = party(req)
        val targetId = req.int("user_id") ?: throw invalid("user_id", "The user id field is required.")
        if (targetId != user.id) requireHost(p, user)
        synchronized(p) {
            val from = p.seats.firstOrNull { it.userId == targetId && it.status == SEAT_OCCUPIED }
                ?: throw ApiFailure(422, "This user is not on the mic.", "not_on_seat")
            val to = seatOf(p, req.int("seat_number"))
            if (to.number == 1 && targetId != p.room.host.id) throw ApiFailure(422, "Seat 1 is the host's seat.", "host_seat")
            if (to.status != SEAT_OPEN || to.userId != null) throw ApiFailure(422, "Seat ${to.number} is not free.", "seat_taken")
            to.userId = targetId; to.status = SEAT_OCCUPIED; to.muted = from.muted
            from.userId = null; from.status = SEAT_OPEN; from.muted = false
            store.raise(p.room.id, "seat.moved", buildJsonObject {
                put("user_id", targetId); put("from_seat", from.number); put("seat_number", to.number)
            })
            return Reply.ok(buildJsonObject { put("user_id", targetId); put("seat_number", to.number) }, "Moved to seat ${to.number}")
        }
    }

    /** Mutes or unmutes a seat's speaker: the host any seat, a speaker their own. A muted guest's timer stops. */
    private fun mute(req: Request): Reply {
        val user = req.user
        val p = party(req)
        val muted = req.json["muted"]?.jsonPrimitive?.boolean ?: throw invalid("muted", "The muted field is required.")
        synchronized(p) {
            val seat = seatOf(p, req.int("seat_number"))
            val occupant = seat.userId?.takeIf { seat.status == SEAT_OCCUPIED }
                ?: throw ApiFailure(422, "Nobody is on seat ${seat.number}.", "seat_empty")
            if (occupant != user.id) requireHost(p, user)
            if (seat.muted != muted) {
                seat.muted = muted
                if (muted) stopTimer(occupant) else startTimer(occupant)
            }
            store.raise(p.room.id, "seat.muted", buildJsonObject {
                put("seat_number", seat.number); put("user_id", occupant); put("is_muted", muted)
            })
            return Reply.ok(seatJson(p, seat), if (muted) "Muted" else "Unmuted")
        }
    }

    // ── guest timers: unmuted time on a seat today, with two reward stages ──

    private fun timer(userId: Int): GuestTimer = timers.compute(userId) { _, t ->
        val today = LocalDate.now(ZoneOffset.UTC)
        if (t == null || t.day != today) GuestTimer(today).also { n -> if (t?.since != null) n.since = utcNow() } else t
    }!!

    private fun startTimer(userId: Int) = synchronized(timers) { timer(userId).let { if (it.since == null) it.since = utcNow() } }

    private fun stopTimer(userId: Int) = synchronized(timers) {
        val t = timer(userId)
        t.since?.let { t.seconds += utcNow().epochSecond - it.epochSecond }
        t.since = null
    }

    private fun timerJson(userId: Int): JsonObject = synchronized(timers) {
        val t = timer(userId)
        val seated = rooms.values.firstOrNull { p -> p.status == "live" && p.seats.any { it.userId == userId && it.status == SEAT_OCCUPIED } }
        val seat = seated?.seats?.first { it.userId == userId }
        val seconds = t.seconds + (t.since?.let { utcNow().epochSecond - it.epochSecond } ?: 0)
        val first = rewards["first_minutes"]!!.jsonPrimitive.int
        val second = rewards["second_minutes"]!!.jsonPrimitive.int
        val next = listOf(first to "first_reward", second to "second_reward").firstOrNull { seconds < it.first * 60L }
        buildJsonObject {
            put("user_id", userId); put("active", seat != null); put("seat_started_at", t.since?.toString())
            put("seat_seconds", t.since?.let { utcNow().epochSecond - it.epochSecond } ?: 0)
            put("counting", t.since != null); put("muted", seat?.muted ?: false)
            put("seconds_today", seconds); put("minutes_today", (seconds / 60).toInt())
            put("first_minutes", first); put("second_minutes", second)
            put("first_reward", rewards["first_reward"]!!.jsonPrimitive.long); put("second_reward", rewards["second_reward"]!!.jsonPrimitive.long)
            put("first_completed", seconds >= first * 60L); put("second_completed", seconds >= second * 60L)
            put("next_reward_minutes", next?.first); put("next_reward_coins", next?.let { rewards[it.second]!!.jsonPrimitive.long })
            put("seconds_to_next_reward", next?.let { it.first * 60L - seconds })
            put("rewards_active", rewards["rewards_active"]!!.jsonPrimitive.boolean); put("server_time", utcNow().toString())
        }
    }

    /** The caller's timer today; a stage reached and not yet paid is paid now and listed as just issued. */
    private fun guestRewards(user: Account): Reply {
        val json = timerJson(user.id)
        val issued = mutableListOf<JsonObject>()
        if (rewards["rewards_active"]!!.jsonPrimitive.boolean) synchronized(timers) {
            val t = timer(user.id)
            listOf("first", "second").forEach { stage ->
                if (json["${stage}_completed"]!!.jsonPrimitive.boolean && stage !in t.paid) {
                    t.paid += stage
                    val coins = rewards["${stage}_reward"]!!.jsonPrimitive.long
                    val minutes = rewards["${stage}_minutes"]!!.jsonPrimitive.int
                    val entry = store.ledger.post(user, "guest_reward", coins, "Audio Board reward: $minutes minutes on the mic")
                    issued += buildJsonObject {
                        put("id", "guest-${user.id}-${t.day}-$stage"); put("reward_type", "guest_timer"); put("coins", coins)
                        put("description", "Audio Board reward: $minutes minutes on the mic"); put("created_at", entry.createdAt)
                    }
                }
            }
        }
        return Reply.ok(buildJsonObject { put("timer", json); put("just_issued", JsonArray(issued)) })
    }

    // ── JSON ──

    private fun roomJson(p: PartyRoom): JsonObject =
        buildJsonObject {
            put("id", p.room.id); put("room_key", p.room.roomKey); put("title", p.room.title); put("status", p.status)
            put("listener_count", p.room.viewers.size); put("max_seats", p.maxSeats); put("cover_image", p.room.host.avatar)
            put("host_id", p.room.host.id); put("host", PkMatch.userJson(p.room.host))
            put("category", categoryById(p.categoryId) ?: JsonNull); put("started_at", p.startedAt.toString())
            put("seats", seatsJson(p))
        }

    /** The category from the seeded home categories (seed-home.json), by id. */
    private fun categoryById(id: Int?): JsonObject? = id?.let {
        homeCategories.firstOrNull { c -> c["id"]?.jsonPrimitive?.int == it }
    }

    private val homeCategories: List<JsonObject> by lazy {
        Json.parseToJsonElement(HomeEndpoints::class.java.getResourceAsStream("seed-home.json")!!.readBytes().decodeToString())
            .jsonObject["categories"]!!.jsonArray.map { it.jsonObject }
    }

    private fun seatsJson(p: PartyRoom) = JsonArray(p.seats.map { seatJson(p, it) })

    private fun seatJson(p: PartyRoom, s: Seat): JsonObject = buildJsonObject {
        put("id", p.room.id * 100 + s.number); put("room_id", p.room.id); put("seat_number", s.number)
        put("user_id", s.userId); put("status", s.status); put("requested_at", s.requestedAt)
        put("user", s.userId?.let { store.accounts[it] }?.let { PkMatch.userJson(it) } ?: JsonNull)
        put("is_muted", s.muted); put("is_video_disabled", true)
        put("guest_timer", s.userId?.takeIf { s.status == SEAT_OCCUPIED && it != p.room.host.id }?.let { timerJson(it) } ?: JsonNull)
    }

    private class Seat(val number: Int) {
        var userId: Int? = null
        var status = SEAT_OPEN
        var requestedAt: String? = null
        var muted = false
    }

    private class PartyRoom(val room: LiveRoom, val categoryId: Int?, val maxSeats: Int) {
        var status = "live"
        val startedAt: Instant = utcNow()
        val seats = List(maxSeats) { Seat(it + 1) }
    }

    private class GuestTimer(val day: LocalDate) {
        var seconds = 0L
        var since: Instant? = null
        val paid = mutableSetOf<String>()
    }

    private companion object {
        const val SEAT_OPEN = "open"
        const val SEAT_REQUESTED = "requested"
        const val SEAT_OCCUPIED = "occupied"
        const val SEAT_LOCKED = "locked"
    }
}

/** The party endpoints serving each store. */
private val partyEndpoints = java.util.Collections.synchronizedMap(java.util.WeakHashMap<Store, PartyEndpoints>())

/** The party rooms' endpoints serving this store (their guest timers, reports …). */
val Store.party: PartyEndpoints get() = partyEndpoints.getValue(this)
