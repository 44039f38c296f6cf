package app.gift.sheet

/**
 * Represents a person eligible to receive a gift.
 * (User vs Host)
 */
data class GiftRecipient(
    val id: Int,
    val name: String,
    val avatar: String?,
    val frameUrl: String?,
    val isHost: Boolean = false,
    val seatNumber: Int? = null,
)
