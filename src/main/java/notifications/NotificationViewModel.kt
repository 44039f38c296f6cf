package notifications

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.remote.api.NotificationRepository
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * The notification list: first page, mark read (one or all) and delete. The jobs it launches
 * write their results into [stateFlow].
 */
class NotificationViewModel(
    val api: NotificationRepository,
) : ViewModel() {
    val stateFlow = MutableStateFlow(NotificationsUiState(emptyList(), loading = true, refreshing = false, error = null))

    /**
     * state and stateFlow are one flow instance, so an update through either shows in both.
     */
    val state: MutableStateFlow<NotificationsUiState> = stateFlow

    init {
        load()
    }

    fun load() {
        stateFlow.update { it.copy(loading = true, error = null) }
        viewModelScope.launch(block = LoadNotificationsPage(this))
    }

    fun markAllRead() {
        viewModelScope.launch(block = MarkAllNotificationsReadJob(this))
    }

    fun delete(id: String) {
        viewModelScope.launch(block = DeleteNotificationJob(this, id))
    }
}
