package app.live.room

import com.evmeto.live.data.remote.dto.SimpleUserDto

/** A chat line as a room's realtime event brings it: a message, or a notice of [type] ("user_join") without text. */
data class ChatMessage(
    val id: Long,
    val sender: SimpleUserDto,
    val text: String?,
    val isSystem: Boolean,
    val type: String? = null,
)
