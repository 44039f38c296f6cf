/*
 * Holds a support ticket decoded from snake_case JSON together with its nested messages; the
 * derived flags read the status string, which defaults to "open".
 */
package com.evmeto.live.data.remote.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class SupportTicketDto(
    val id: Int = 0,
    @SerialName("ticket_number") val ticketNumber: String = "",
    @SerialName("user_id") val userId: Int = 0,
    val subject: String = "",
    val status: String = "open",
    @SerialName("last_message_at") val lastMessageAt: String? = null,
    @SerialName("created_at") val createdAt: String? = null,
    val messages: List<SupportMessageDto> = emptyList(),
) {
    /**
     * True only for the exact status "answered"; "open", "closed" or any other value gives false.
     */
    val awaitingUser: Boolean get() = status == "answered"
    val isClosed: Boolean get() = status == "closed"
}
