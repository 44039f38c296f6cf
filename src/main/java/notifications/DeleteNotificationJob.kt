/*
 * Deletes one notification on the server, then drops every item whose id equals label from the
 * view model's state using a compare-and-set loop. The local removal runs without checking the
 * call's result. An absent id leaves an equal list.
 */
package notifications

import app.network.safeEmptyApiCall
import kotlinx.coroutines.CoroutineScope

class DeleteNotificationJob(
    val viewModel: NotificationViewModel,
    val label: String,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(coroutineScope: CoroutineScope) {
        val api = viewModel.api
        safeEmptyApiCall { api.deleteNotification(label) }
        val stateFlow = viewModel.stateFlow
        // Retry until the state is swapped without a concurrent change.
        while (true) {
            val current = stateFlow.value
            val remaining = current.items.filter { item -> item.id != label }
            if (stateFlow.compareAndSet(current, current.copy(items = remaining))) break
        }
    }
}
