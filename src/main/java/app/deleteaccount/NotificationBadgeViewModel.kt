package app.deleteaccount

import androidx.lifecycle.ViewModel
import app.remote.api.NotificationRepository
import app.remote.api.SeatRepository

/**
 * View model handed to the main tabs screen for its badges; it holds the notification and wallet
 * repositories.
 */
class NotificationBadgeViewModel(
    val api: NotificationRepository,
    val seats: SeatRepository,
) : ViewModel()
