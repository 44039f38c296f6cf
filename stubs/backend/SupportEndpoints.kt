/*
 * The backend stand-in's support-ticket endpoints: support/tickets?page, POST support/tickets (multipart: subject,
 * message and an optional `attachment` file), support/tickets/{id}, support/tickets/{id}/reply (multipart: message
 * and an optional attachment) and support/tickets/{id}/close. Tickets are this area's own data; an attachment is
 * kept in Store.files and served back under /files/. A reply to a closed ticket opens it again.
 * Part of the REST backend stand-in (see BackendStandIn.kt).
 */
package stubs.backend

import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put
import kotlinx.serialization.json.putJsonArray
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.atomic.AtomicInteger

class SupportEndpoints(private val store: Store) {
    private class TicketMessage(val id: Int, val senderId: Int, val message: String, val attachment: String?, val createdAt: String)
    private class Ticket(val id: Int, val userId: Int, val subject: String, val createdAt: String) {
        @Volatile var status = "open"
        val messages = CopyOnWriteArrayList<TicketMessage>()
    }

    private val ids = AtomicInteger(1)
    private val tickets = ConcurrentHashMap<Int, Ticket>()

    fun register(b: BackendStandIn) {
        b.route("GET", "support/tickets") { req ->
            val me = req.user
            val mine = tickets.values.filter { it.userId == me.id }.sortedByDescending { it.messages.last().createdAt }
            Reply.page(mine.map { toJson(it) }, req.int("page") ?: 1)
        }
        b.route("POST", "support/tickets") { create(it) }
        b.route("GET", "support/tickets/{id}") { req -> Reply.ok(toJson(own(req))) }
        b.route("POST", "support/tickets/{id}/reply") { req ->
            val t = own(req)
            t.messages += TicketMessage(ids.getAndIncrement(), req.user.id, text(req, "message", 5000), attachment(req), utcNow().toString())
            t.status = "open"
            Reply.ok(toJson(t), "Reply sent.")
        }
        b.route("POST", "support/tickets/{id}/close") { req ->
            val t = own(req)
            t.status = "closed"
            Reply.ok(toJson(t), "Ticket closed.")
        }
    }

    private fun create(req: Request): Reply {
        val me = req.user
        val subject = text(req, "subject", 150)
        val message = text(req, "message", 5000)
        val now = utcNow().toString()
        val t = Ticket(ids.getAndIncrement(), me.id, subject, now)
        t.messages += TicketMessage(ids.getAndIncrement(), me.id, message, attachment(req), now)
        tickets[t.id] = t
        return Reply.ok(toJson(t), "Ticket created.")
    }

    /**
     * A required text part of at most [max] characters, trimmed. Read from the parts themselves: Request.string
     * tries the body as JSON first, which a multipart body is not.
     */
    private fun text(req: Request, name: String, max: Int): String {
        val value = req.parts[name]?.takeIf { it.fileName == null }?.data?.decodeToString()?.trim()?.takeIf { it.isNotEmpty() }
            ?: throw ApiFailure(422, "The $name field is required.", "validation_failed", mapOf(name to "The $name field is required."))
        if (value.length > max) throw ApiFailure(422, "The $name may not be greater than $max characters.", "validation_failed",
            mapOf(name to "The $name may not be greater than $max characters."))
        return value
    }

    /** The URL of the request's attachment part, saved as a file; null without one. */
    private fun attachment(req: Request): String? = req.parts["attachment"]?.takeIf { it.fileName != null && it.data.isNotEmpty() }
        ?.let { store.fileUrl(store.saveFile(it.data, it.contentType, "support")) }

    /** The path's ticket of the signed-in user; another user's counts as missing. */
    private fun own(req: Request): Ticket {
        val me = req.user
        return req.param("id").toIntOrNull()?.let { tickets[it] }?.takeIf { it.userId == me.id }
            ?: throw ApiFailure(404, "Ticket not found.", "not_found")
    }

    private fun toJson(t: Ticket): JsonObject = buildJsonObject {
        put("id", t.id); put("ticket_number", "TKT-%06d".format(t.id)); put("user_id", t.userId); put("subject", t.subject)
        put("status", t.status); put("last_message_at", t.messages.last().createdAt); put("created_at", t.createdAt)
        putJsonArray("messages") {
            t.messages.forEach { m ->
                add(buildJsonObject {
                    put("id", m.id); put("sender_type", "user"); put("sender_id", m.senderId); put("message", m.message)
                    put("attachment", m.attachment); put("created_at", m.createdAt)
                })
            }
        }
    }
}
