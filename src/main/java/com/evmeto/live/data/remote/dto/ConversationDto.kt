package com.evmeto.live.data.remote.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * A direct-message conversation with its members and latest message.
 */
@Serializable
data class ConversationDto(
    val id: Int = 0,
    val name: String? = null,
    val members: List<ConversationMemberDto> = emptyList(),
    @SerialName("last_message") val lastMessage: MessageDto? = null,
) {
    /** The first member other than [myUserId]; with no known own id, the first member. */
    fun peer(myUserId: Int?): SimpleUserDto? =
        members.firstOrNull { it.userId != myUserId }?.user

    /** The conversation's name if set, else the other members' names, else "Conversation". */
    fun title(myUserId: Int?): String =
        name?.takeUnless { it.isBlank() }
            ?: members.filter { it.userId != myUserId }.mapNotNull { it.user?.name?.takeIf { n -> n.isNotBlank() } }
                .joinToString(", ").ifBlank { "Conversation" }

    /**
     * True when the latest message came from someone else after the member's last read. Both
     * stamps are the backend's ISO-8601 strings, which order the same as the instants.
     */
    fun hasUnread(myUserId: Int?): Boolean {
        val last = lastMessage ?: return false
        if (myUserId != null && last.senderId == myUserId) return false
        val readAt = members.firstOrNull { it.userId == myUserId }?.lastReadAt ?: return true
        val sentAt = last.createdAt ?: return false
        return sentAt > readAt
    }
}
