/*
 * The backend stand-in's in-app notification endpoints: notifications?page, notifications/{id}/read,
 * notifications/read-all and DELETE notifications/{id}. The notifications themselves live in Store.notifications,
 * where other areas add them for their receiver (a follow, a chat message) through Store.addNotification.
 * Part of the REST backend stand-in (see BackendStandIn.kt).
 */
package stubs.backend

import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put
import java.util.UUID

/** One in-app notification of user [userId]; ids are strings, as NotificationApi has them. */
class AppNotification(
    val id: String,
    val userId: Int,
    val title: String?,
    val body: String?,
    val data: JsonObject?,
    val actionType: String?,
    val actionValue: String?,
    val createdAt: String,
) {
    @Volatile var isRead = false

    fun toJson(): JsonObject = buildJsonObject {
        put("id", id); put("title", title); put("body", body); put("data", data ?: JsonObject(emptyMap()))
        put("action_type", actionType); put("action_value", actionValue); put("is_read", isRead); put("created_at", createdAt)
    }
}

/** Adds a notification for [userId] (unread, newest). */
fun Store.addNotification(
    userId: Int, title: String?, body: String?, data: JsonObject?, actionType: String? = null, actionValue: String? = null,
): AppNotification = AppNotification(UUID.randomUUID().toString(), userId, title, body, data, actionType, actionValue,
    utcNow().toString()).also { notifications += it }

class NotificationEndpoints(private val store: Store) {
    fun register(b: BackendStandIn) {
        b.route("GET", "notifications") { req ->
            val mine = store.notifications.filter { it.userId == req.user.id }.reversed()
            Reply.page(mine.map { it.toJson() }, req.int("page") ?: 1)
        }
        b.route("POST", "notifications/read-all") { req ->
            val mine = store.notifications.filter { it.userId == req.user.id && !it.isRead }
            mine.forEach { it.isRead = true }
            Reply.ok(buildJsonObject { put("updated", mine.size); put("unread_count", 0) }, "All notifications marked as read.")
        }
        b.route("POST", "notifications/{id}/read") { req ->
            val n = own(req)
            n.isRead = true
            Reply.ok(n.toJson(), "Notification marked as read.")
        }
        b.route("DELETE", "notifications/{id}") { req ->
            val n = own(req)
            store.notifications.remove(n)
            Reply.ok(buildJsonObject { put("id", n.id) }, "Notification deleted.")
        }
    }

    /** The signed-in user's notification of the path's id; another user's counts as missing. */
    private fun own(req: Request): AppNotification {
        val user = req.user
        return store.notifications.firstOrNull { it.id == req.param("id") && it.userId == user.id }
            ?: throw ApiFailure(404, "Notification not found.", "not_found")
    }
}
