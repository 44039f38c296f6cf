/*
 * The backend stand-in's live-room endpoints. Part of the REST backend stand-in (see BackendStandIn.kt).
 */
package stubs.backend

import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put
import java.util.UUID

class LiveEndpoints(private val store: Store) {
    fun register(b: BackendStandIn) {
        b.route("POST", "live/{id}/join") { join(it) }
    }

    private fun room(req: Request): LiveRoom =
        req.param("id").toIntOrNull()?.let { store.liveRooms[it] } ?: throw ApiFailure(404, "This live room has ended.", "room_not_found")

    /** A viewer joins: the room counts them, its channel hears viewer.joined, and they get RTC credentials. */
    private fun join(req: Request): Reply {
        val user = req.user
        val room = room(req)
        room.viewers += user.id
        store.raise(room.id, "viewer.joined", buildJsonObject {
            put("user_id", user.id); put("display_name", user.displayName ?: user.username); put("viewer_count", room.viewers.size)
        })
        return Reply.ok(buildJsonObject {
            put("room", room.toJson())
            put("rtc_token", UUID.randomUUID().toString())
            put("agora_app_id", "stand-in")
            put("agora_uid", user.id)
            put("channel_name", room.roomKey)
            put("agora_token_required", true)
            put("room_key", room.roomKey)
            put("can_publish", user.id == room.host.id)
        })
    }
}
