/*
 * Fetches the first notification page and writes the outcome into the view model's state. An
 * ApiError stores its message and clears both loading flags but keeps the current items. An
 * ApiSuccess replaces the items with the page data and clears the error. Any other result leaves
 * the state untouched. Both writes use a compare-and-set loop.
 */
package notifications

import app.network.safePagedCall
import com.evmeto.live.data.remote.PagedResponse
import com.evmeto.live.data.remote.dto.NotificationDto
import kotlinx.coroutines.CoroutineScope
import app.remote.api.getNotifications
import app.result.ApiError
import app.result.ApiSuccess

class LoadNotificationsPage(
    val viewModel: NotificationViewModel,
) : suspend (CoroutineScope) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(coroutineScope: CoroutineScope) {
        val api = viewModel.api
        // Only page 1 is requested, so a refresh replaces the list rather than appending to it.
        val okResult = safePagedCall { api.getNotifications(1) }
        when (okResult) {
            is ApiError -> {
                val stateFlow = viewModel.stateFlow
                // If another writer changes the state between the read and compareAndSet, the loop
                // rereads and retries, so that change is not lost.
                while (true) {
                    val current = stateFlow.value
                    if (stateFlow.compareAndSet(
                            current,
                            current.copy(loading = false, refreshing = false, error = okResult.message)
                        )
                    ) break
                }
            }

            is ApiSuccess -> {
                val stateFlow = viewModel.stateFlow
                while (true) {
                    val current = stateFlow.value
                    // The unchecked cast assumes the payload is a PagedResponse of notifications;
                    // a different payload fails here with ClassCastException.
                    val items = (okResult.data as PagedResponse<NotificationDto>).data
                    if (stateFlow.compareAndSet(
                            current,
                            current.copy(items = items, loading = false, refreshing = false, error = null)
                        )
                    ) break
                }
            }

            else -> {}
        }
    }
}
