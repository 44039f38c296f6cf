package app.home

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import notifications.NotificationItem
import notifications.NotificationsUiState
import app.composition.composableAs

/**
 * The notification rows of the notifications list, one per item of [uiState]: a tap opens the live
 * room ([onOpenItem]), the user ([onOpenUser]), runs the notification's action ([onRespond]) or
 * opens its link ([onOpenLink]).
 */
@Suppress("UNCHECKED_CAST")
fun LazyListScope.notificationItems(
    uiState: State<NotificationsUiState>,
    viewModel: NotificationsViewModel,
    onOpenItem: (Any?) -> Unit,
    onOpenUser: (Any?) -> Unit,
    onRespond: (Any?, Any?) -> Unit,
    onOpenLink: (Any?) -> Unit,
) {
    val notifications = uiState.value.items
    val row = NotificationItem(notifications, viewModel, onOpenItem, onOpenUser, onRespond, onOpenLink)
    items(notifications.size, itemContent = composableAs(row))
}
