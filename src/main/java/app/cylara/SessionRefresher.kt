/*
 * Builds a chat message from the key, user and text with the given highlight flag, and adds it.
 */
package app.cylara

import com.evmeto.live.data.remote.dto.SimpleUserDto

internal suspend fun CylaRaViewModel.sessionRefresher(
    key: Long,
    user: SimpleUserDto?,
    message: String,
    isHighlighted: Boolean,
) {
    val next = buildChatMessage(key, user, message, isHighlighted = isHighlighted)
    addMessage(next)
}
