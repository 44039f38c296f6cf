/*
 * Adds a chat message with the text "joined" for the given user and key.
 */
package app.cylara

import com.evmeto.live.data.remote.dto.SimpleUserDto

internal suspend fun CylaRaViewModel.userJoinNotifier(
    key: Long,
    user: SimpleUserDto?,
) {
    val next = buildChatMessage(key, user, "joined", true)
    addMessage(next)
}
