/*
 * Holds the notification list, loading and refreshing flags, and error text.
 */
package notifications

import com.evmeto.live.data.remote.dto.NotificationDto

data class NotificationsUiState(
    val items: List<NotificationDto>,
    val loading: Boolean,
    val refreshing: Boolean,
    val error: String?,
)
