package app.notifications

import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp
import app.common.PlaceholderRow

/** A grey notification row (icon and two lines) standing in for a notification while the list loads. */
@Composable
fun NotificationPlaceholderItem() = PlaceholderRow(40.dp, CircleShape)
