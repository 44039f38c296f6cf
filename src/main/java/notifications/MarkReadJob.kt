package notifications

import app.network.safeEmptyApiCall
import app.remote.api.markNotificationRead
import kotlinx.coroutines.CoroutineScope

/** Marks one notification read on the backend, then in the local list. */
class MarkReadJob(
    val viewModel: NotificationViewModel,
    val id: String,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(coroutineScope: CoroutineScope) {
        val api = viewModel.api
        // As with mark-all, the local item is marked only after the call returns.
        safeEmptyApiCall { api.markNotificationRead(id) }
        val stateFlow = viewModel.stateFlow
        while (true) {
            val current = stateFlow.value
            val items = current.items.map { if (it.id == id) it.copy(isRead = true) else it }
            if (stateFlow.compareAndSet(current, current.copy(items = items))) break
        }
    }
}
