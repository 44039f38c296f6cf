/*
 * Tells the server to mark all notifications read, then rewrites the local list so that every item
 * is a copy with isRead set. The list is rebuilt on each retry of the compare-and-set loop.
 */
package notifications

import app.network.safeEmptyApiCall
import com.evmeto.live.data.remote.dto.NotificationDto
import kotlinx.coroutines.CoroutineScope
import app.remote.api.markAllNotificationsRead

class MarkAllNotificationsReadJob(
    val viewModel: NotificationViewModel,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(coroutineScope: CoroutineScope) {
        val api = viewModel.api
        safeEmptyApiCall { api.markAllNotificationsRead() }
        val stateFlow = viewModel.stateFlow
        while (true) {
            val current = stateFlow.value
            val notifications = current.items
            // The list is sized to the current count, and each retry builds a fresh one from the
            // value it just read.
            val data = ArrayList<NotificationDto>(notifications.size)
            for (notification in notifications) {
                data.add(notification.copy(isRead = true))
            }
            if (stateFlow.compareAndSet(current, current.copy(items = data))) break
        }
    }
}
