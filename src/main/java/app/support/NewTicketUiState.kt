package app.support

import android.net.Uri

/**
 * createdId stays null until a send succeeds, and error stays null until one fails.
 */
data class NewTicketUiState(
    val subject: String,
    val message: String,
    val attachment: Uri?,
    val sending: Boolean,
    val createdId: Int?,
    val error: String?
) {
    /** True when nothing is being sent and subject and message are filled and within their length limits. */
    fun canSubmit(): Boolean =
        !sending && !subject.isBlank() && !message.isBlank() && subject.length <= 150 && message.length <= 5000
}
