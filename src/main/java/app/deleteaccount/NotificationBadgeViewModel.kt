package app.deleteaccount

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.network.safePagedCall
import app.remote.api.NotificationRepository
import app.remote.api.SeatRepository
import app.result.ApiSuccess
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

/**
 * View model handed to the main tabs screen for its badges; it holds the notification and wallet
 * repositories.
 */
class NotificationBadgeViewModel(
    val api: NotificationRepository,
    val seats: SeatRepository,
) : ViewModel() {
    private val _unreadCount = MutableStateFlow(0)
    /** Unread notifications on every page, shown on the notifications bell. */
    val unreadCount: StateFlow<Int> = _unreadCount

    private val _coinBalance = MutableStateFlow<Long?>(null)
    /** Coin balance from the wallet summary; null until it has loaded. */
    val coinBalance: StateFlow<Long?> = _coinBalance

    /** Reloads both badges (the main tabs do whenever they show); a failed call keeps the value shown before. */
    fun refresh() {
        viewModelScope.launch {
            var page = 1
            var unread = 0
            do {
                val result = safePagedCall { api.api.getNotifications(page) }
                if (result !is ApiSuccess) return@launch
                unread += result.data.data.count { !it.isRead }
            } while (page++ < (result.data.meta?.lastPage ?: 1))
            _unreadCount.value = unread
        }
        viewModelScope.launch {
            val result = seats.load()
            if (result is ApiSuccess) _coinBalance.value = result.data.coinBalance
        }
    }
}
