/*
 * The backend stand-in's data, in memory: accounts and their tokens, uploaded files, and the catalogue-like
 * data seeded from seed.json. Part of the REST backend stand-in (see BackendStandIn.kt).
 */
package stubs.backend

import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.int
import kotlinx.serialization.json.intOrNull
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put
import java.time.Instant
import java.time.temporal.ChronoUnit
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicInteger

class Account(
    val id: Int,
    var username: String,
    var email: String?,
    var phone: String?,
    var password: String,
    var displayName: String?,
    var gender: String? = null,
    var dob: String? = null,
    var country: String? = null,
    var avatar: String? = null,
    var bio: String? = null,
    var isHost: Boolean = false,
    var coins: Long = 0,
) {
    var liveBannedUntil: String? = null
    var liveBanReason: String? = null
    val devices = mutableSetOf<String>()

    fun toJson(): JsonObject = buildJsonObject {
        put("id", id); put("username", username); put("email", email); put("phone", phone)
        put("gender", gender); put("dob", dob); put("country", country); put("avatar", avatar)
        put("display_name", displayName); put("bio", bio); put("is_host", isHost)
        // The display name's first word is the first name, the rest the last name, as the edit-profile screen saves them.
        put("first_name", displayName?.substringBefore(' ')); put("last_name", displayName?.substringAfter(' ', ""))
        put("live_banned_until", liveBannedUntil); put("live_ban_reason", liveBanReason)
        put("wallet", buildJsonObject { put("balance", coins) })
    }
}

class LiveRoom(val id: Int, val host: Account, var title: String, val type: String) {
    val roomKey = "live_$id"
    val viewers: MutableSet<Int> = ConcurrentHashMap.newKeySet()

    fun toJson(): JsonObject = buildJsonObject {
        put("id", id); put("room_key", roomKey); put("title", title); put("type", type); put("status", "live")
        put("viewer_count", viewers.size); put("host_id", host.id)
        put("host", buildJsonObject { put("id", host.id); put("username", host.username); put("display_name", host.displayName); put("avatar", host.avatar) })
    }
}

class StoredFile(val key: String, val mimeType: String, val data: ByteArray, val context: String?)

class Store(val seed: JsonObject) {
    private val ids = AtomicInteger(1)
    val accounts = ConcurrentHashMap<Int, Account>()
    private val tokens = ConcurrentHashMap<String, Int>()
    val files = ConcurrentHashMap<String, StoredFile>()
    /** Codes sent by "mail" (password resets), by address: the stand-in has no mail server. */
    val outbox = ConcurrentHashMap<String, String>()
    var publicBase = "http://127.0.0.1"
    val liveRooms = ConcurrentHashMap<Int, LiveRoom>()
    /** Gifts given, oldest first (the gift endpoints add one per gift; the leaderboards read them). */
    val gifts = java.util.concurrent.CopyOnWriteArrayList<GiftRecord>()
    /** PK matches by id (the PK endpoints keep them; home/pk and leaderboards/pk read them). */
    val pkMatches = ConcurrentHashMap<Int, PkMatch>()
    /** In-app notifications of every user (NotificationEndpoints); a follow or a message adds one for its receiver. */
    val notifications = java.util.concurrent.CopyOnWriteArrayList<AppNotification>()
    /** Every coin move of every account, as wallet/transactions lists them (Ledger, in WalletEndpoints.kt). */
    val ledger = Ledger()
    /** Minutes each host has been live on a day (the UTC date), by account id: the host live-session endpoints count them, host/rewards pays tasks on them. */
    val hostLiveMinutes = ConcurrentHashMap<Int, Pair<java.time.LocalDate, Int>>()
    /** Where room events go: the realtime stand-in's publish, once one is attached. */
    var events: (channel: String, event: String, data: JsonObject) -> Unit = { _, _, _ -> }

    /** Requests of an older app version (header X-App-Version-Code) are refused with HTTP 426. */
    var minVersionCode: Int = seed["version"]!!.jsonObject["min_code"]!!.jsonPrimitive.int

    /** The update offered to app version [code] (AppUpdateDto), as app/version-check and the 426 reply carry it. */
    fun appUpdate(code: Int): JsonObject {
        val v = seed["version"]!!.jsonObject
        val latest = v["latest_code"]!!.jsonPrimitive.int
        val force = code < minVersionCode
        return buildJsonObject {
            put("update_available", code < latest)
            put("force_update", force)
            put("latest_version_name", v["latest_name"]!!.jsonPrimitive.content)
            put("update_url", v["update_url"]!!.jsonPrimitive.content)
            put("message", if (force) "Please update the app to continue" else if (code < latest) "A new version is available." else null)
        }
    }

    init {
        seed["users"]?.jsonArray?.forEach { u ->
            val o = u.jsonObject
            fun s(k: String) = o[k]?.jsonPrimitive?.content
            val a = newAccount(s("username")!!, s("email"), s("phone"), s("password")!!, s("display_name"))
            a.gender = s("gender"); a.country = s("country"); a.bio = s("bio")
            a.isHost = s("is_host") == "true"; a.coins = s("coins")?.toLong() ?: 0
        }
        seed["live_rooms"]?.jsonArray?.forEach { r ->
            val o = r.jsonObject
            val host = accounts.values.first { it.username == o["host"]!!.jsonPrimitive.content }
            val room = LiveRoom(ids.getAndIncrement(), host, o["title"]!!.jsonPrimitive.content, o["type"]!!.jsonPrimitive.content)
            liveRooms[room.id] = room
        }
    }

    /** gift.sent payloads raised on each room's channel, by room id, for the rooms' sync. */
    private val roomGifts = ConcurrentHashMap<Int, java.util.concurrent.CopyOnWriteArrayList<JsonObject>>()

    /** Tells the room's channel (`room.{id}`, as the app subscribes) that [event] happened; a gift is kept for the sync. */
    fun raise(roomId: Int, event: String, data: JsonObject) {
        if (event == "gift.sent") roomGifts.computeIfAbsent(roomId) { java.util.concurrent.CopyOnWriteArrayList() } += data
        events("room.$roomId", event, data)
    }

    /** A room sync's gifts: those raised in room [roomId] after the cursor [afterGift], and the new cursor. */
    fun giftsAfter(roomId: Int, afterGift: Int): Pair<JsonArray, Int> {
        val gifts = roomGifts[roomId].orEmpty()
        val id = { g: JsonObject -> g["id"]?.jsonPrimitive?.intOrNull ?: 0 }
        return JsonArray(gifts.filter { id(it) > afterGift }) to (gifts.maxOfOrNull(id) ?: afterGift)
    }

    fun newAccount(username: String, email: String?, phone: String?, password: String, displayName: String?): Account {
        val a = Account(ids.getAndIncrement(), username, email, phone, password, displayName)
        accounts[a.id] = a
        return a
    }

    fun findByLogin(email: String?, phone: String?): Account? = accounts.values.firstOrNull {
        (email != null && it.email.equals(email, ignoreCase = true)) || (phone != null && it.phone == phone)
    }

    fun issueToken(a: Account): String = UUID.randomUUID().toString().also { tokens[it] = a.id }

    fun revokeToken(token: String) { tokens.remove(token) }

    fun accountByToken(token: String): Account? = tokens[token]?.let { accounts[it] }

    fun saveFile(data: ByteArray, mimeType: String?, context: String?): StoredFile {
        val f = StoredFile(UUID.randomUUID().toString(), mimeType ?: "application/octet-stream", data, context)
        files[f.key] = f
        return f
    }

    fun fileUrl(f: StoredFile) = "$publicBase/files/${f.key}"

    fun file(key: String): Reply = files[key]?.let { Reply(200, it.data, it.mimeType) } ?: Reply.error(404, "No such file")

    companion object {
        fun seeded(): Store = Store(Json.parseToJsonElement(
            Store::class.java.getResourceAsStream("seed.json")!!.readBytes().decodeToString()).jsonObject)
    }
}

fun JsonObject.with(vararg pairs: Pair<String, JsonElement>) = JsonObject(this + pairs)

/** Now, to the microsecond: the stand-in's times carry six digits of fraction, as the app's date parser (DateUtils) reads them. */
fun utcNow(): Instant = Instant.now().truncatedTo(ChronoUnit.MICROS)
