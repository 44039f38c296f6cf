/*
 * The backend stand-in's direct-message endpoints: conversations?page, POST conversations, conversations/{id}/messages
 * (GET, newest first, and POST), conversations/{id}/read, messages/{id}/report and messages/{id}/delete.
 * Conversations and messages are this area's own data. A member's last_read_at against the last message's
 * created_at is what the app counts as unread, so stamps are fixed-width ISO-8601 and strictly increasing.
 * A message adds a notification for the other members. Part of the REST backend stand-in (see BackendStandIn.kt).
 */
package stubs.backend

import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put
import kotlinx.serialization.json.putJsonArray
import java.time.Instant
import java.time.ZoneOffset
import java.time.format.DateTimeFormatter
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.atomic.AtomicInteger
import java.util.concurrent.atomic.AtomicLong

class ChatEndpoints(private val store: Store) {
    private class Member(val id: Int, val userId: Int) {
        @Volatile var lastReadAt: String? = null
    }
    private class Message(val id: Int, val conversationId: Int, val senderId: Int, var body: String?, val createdAt: String) {
        @Volatile var deleted = false
    }
    private class Conversation(val id: Int, val members: List<Member>) {
        val messages = CopyOnWriteArrayList<Message>()
    }
    private class MessageReport(val reporterId: Int, val messageId: Int, val reason: String, val description: String?)

    private val ids = AtomicInteger(1)
    private val conversations = ConcurrentHashMap<Int, Conversation>()
    private val reports = CopyOnWriteArrayList<MessageReport>()
    private val lastMicros = AtomicLong()
    private val format = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSSSSS'Z'").withZone(ZoneOffset.UTC)

    fun register(b: BackendStandIn) {
        b.route("GET", "conversations") { req ->
            val me = req.user
            val mine = conversations.values.filter { c -> c.members.any { it.userId == me.id } }
                .sortedByDescending { it.messages.lastOrNull()?.createdAt ?: "" }
            Reply.page(mine.map { toJson(it) }, req.int("page") ?: 1)
        }
        b.route("POST", "conversations") { start(it) }
        b.route("GET", "conversations/{id}/messages") { req ->
            val c = member(req)
            Reply.page(c.messages.reversed().map { toJson(it) }, req.int("page") ?: 1)
        }
        b.route("POST", "conversations/{id}/messages") { send(it) }
        b.route("POST", "conversations/{id}/read") { req ->
            val c = member(req)
            val m = c.members.first { it.userId == req.user.id }
            m.lastReadAt = stamp()
            Reply.ok(buildJsonObject { put("conversation_id", c.id); put("last_read_at", m.lastReadAt) }, "Marked as read.")
        }
        b.route("POST", "messages/{id}/report") { req ->
            val me = req.user
            val m = message(req)
            reports += MessageReport(me.id, m.id, req.require("reason"), req.string("description"))
            Reply.ok(buildJsonObject { put("message_id", m.id) }, "Report submitted.")
        }
        b.route("POST", "messages/{id}/delete") { req ->
            val m = message(req)
            if (m.senderId != req.user.id) throw ApiFailure(403, "You can only delete your own messages.", "forbidden")
            m.deleted = true
            m.body = null
            Reply.ok(toJson(m), "Message deleted.")
        }
    }

    /** Now as a fixed-width ISO-8601 stamp, later than every earlier one. */
    private fun stamp(): String {
        val now = utcNow().let { it.epochSecond * 1_000_000 + it.nano / 1_000 }
        val micros = lastMicros.updateAndGet { maxOf(it + 1, now) }
        return format.format(Instant.ofEpochSecond(micros / 1_000_000, (micros % 1_000_000) * 1_000))
    }

    /** The one-to-one conversation with user_id: the existing one, or a new one. */
    private fun start(req: Request): Reply {
        val me = req.user
        val otherId = req.require("user_id").toIntOrNull()
        val other = otherId?.let { store.accounts[it] } ?: throw ApiFailure(404, "User not found.", "not_found")
        if (other.id == me.id) throw ApiFailure(422, "You cannot message yourself.", "validation_failed",
            mapOf("user_id" to "You cannot message yourself."))
        val pair = setOf(me.id, other.id)
        val c = synchronized(conversations) {
            conversations.values.firstOrNull { c -> c.members.map { it.userId }.toSet() == pair }
                ?: Conversation(ids.getAndIncrement(), listOf(Member(ids.getAndIncrement(), me.id), Member(ids.getAndIncrement(), other.id)))
                    .also { conversations[it.id] = it }
        }
        return Reply.ok(toJson(c))
    }

    private fun send(req: Request): Reply {
        val me = req.user
        val c = member(req)
        val body = req.string("content")?.takeIf { it.isNotBlank() } ?: req.string("media_url")?.takeIf { it.isNotBlank() }
            ?: throw ApiFailure(422, "The content field is required.", "validation_failed", mapOf("content" to "The content field is required."))
        val m = Message(ids.getAndIncrement(), c.id, me.id, body, stamp())
        c.messages += m
        val name = me.displayName ?: me.username
        c.members.filter { it.userId != me.id }.forEach {
            val type = req.string("type") ?: "text"
            store.addNotification(it.userId, name, if (type == "text") body else "Sent you a $type",
                buildJsonObject { put("type", "message"); put("conversation_id", c.id) })
        }
        return Reply.ok(toJson(m), "Message sent.")
    }

    /** The path's conversation, which the signed-in user must be a member of. */
    private fun member(req: Request): Conversation {
        val me = req.user
        val c = req.param("id").toIntOrNull()?.let { conversations[it] } ?: throw ApiFailure(404, "Conversation not found.", "not_found")
        if (c.members.none { it.userId == me.id }) throw ApiFailure(403, "You are not a member of this conversation.", "forbidden")
        return c
    }

    /** The path's message, in a conversation of the signed-in user. */
    private fun message(req: Request): Message {
        val me = req.user
        val id = req.param("id").toIntOrNull()
        return conversations.values.filter { c -> c.members.any { it.userId == me.id } }
            .firstNotNullOfOrNull { c -> c.messages.firstOrNull { it.id == id } }
            ?: throw ApiFailure(404, "Message not found.", "not_found")
    }

    private fun toJson(m: Message) = buildJsonObject {
        put("id", m.id); put("sender_id", m.senderId); put("body", m.body); put("deleted", m.deleted); put("created_at", m.createdAt)
    }

    private fun toJson(c: Conversation): JsonObject = buildJsonObject {
        put("id", c.id)
        put("name", null as String?)
        putJsonArray("members") {
            c.members.forEach { m ->
                val a = store.accounts.getValue(m.userId)
                add(buildJsonObject {
                    put("id", m.id); put("user_id", m.userId); put("last_read_at", m.lastReadAt)
                    put("user", buildJsonObject {
                        put("id", a.id); put("username", a.username); put("avatar", a.avatar); put("country", a.country)
                        put("display_name", a.displayName)
                    })
                })
            }
        }
        put("last_message", c.messages.lastOrNull()?.let { toJson(it) } ?: JsonNull)
    }
}
