package app.live.room

import com.evmeto.live.data.remote.dto.HostBadgesDto

/** A line in the room's chat: a user message or a system notice. */
data class RoomChatLine(
    val messageId: Long,
    val username: String,
    val text: String,
    val system: Boolean = false,
    val avatar: String? = null,
    val vipBadge: String? = null,
    val userId: Int? = null,
    val handle: String? = null,
    val level: Int? = null,
    val hostBadges: HostBadgesDto? = null,
    val official: Boolean = false,
)
