/*
 * Renders a notification in a list and marks unread ones in three ways: a faint accent background,
 * a bold title and a small accent dot. The row and the close button are separate click targets, so
 * dismissing does not also run onClick. Missing fields are handled one by one. A null title falls
 * back to "Notification", while a null body or time simply drops its line.
 */
package cards

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.Notifications
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.theme.AccentColor
import com.evmeto.live.data.remote.dto.NotificationDto

/**
 * One notification row: bell disc, title and body, the time it came and a dismiss button. Unread
 * ones have a bold title and an accent dot. A tap on the row runs [onClick], the close button
 * [onDismiss].
 */
@Composable
fun NotificationCard(notification: NotificationDto, onClick: () -> Unit, onDismiss: () -> Unit) {
    // The background is applied before clickable, so the ripple draws over the unread tint. End
    // padding is only 4dp because the IconButton brings its own touch area.
    Row(
        Modifier
            .fillMaxWidth()
            .background(if (notification.isRead) MaterialTheme.colorScheme.background else AccentColor.copy(alpha = 0.05f))
            .clickable(onClick = onClick)
            .padding(start = 16.dp, top = 12.dp, bottom = 12.dp, end = 4.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Box(
            Modifier.size(40.dp).clip(CircleShape).background(AccentColor.copy(alpha = 0.12f)),
            contentAlignment = Alignment.Center,
        ) {
            Icon(Icons.Filled.Notifications, contentDescription = null, modifier = Modifier.size(20.dp), tint = AccentColor)
        }
        Spacer(Modifier.width(12.dp))
        Column(Modifier.weight(1f)) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                // weight(1f, fill = false) lets a long title shrink and ellipsize to leave room
                // for the dot. A short title still keeps the dot right beside it instead of at the
                // row's end.
                Text(
                    notification.title ?: "Notification",
                    modifier = Modifier.weight(1f, fill = false),
                    fontWeight = if (notification.isRead) FontWeight.Medium else FontWeight.Bold,
                    maxLines = 1,
                    overflow = TextOverflow.Ellipsis,
                    style = MaterialTheme.typography.bodyLarge,
                )
                // Unread only: a 6dp gap, then an 8dp accent dot.
                if (!notification.isRead) {
                    Spacer(Modifier.width(6.dp))
                    Box(Modifier.size(8.dp).clip(CircleShape).background(AccentColor))
                }
            }
            // The body is capped at two lines with an ellipsis, so a long message does not grow
            // the row.
            notification.body?.let {
                Text(
                    it,
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                    maxLines = 2,
                    overflow = TextOverflow.Ellipsis,
                    style = MaterialTheme.typography.bodyMedium,
                )
            }
            // The time is the raw createdAt string, shown as received.
            notification.createdAt?.let {
                Text(it, color = MaterialTheme.colorScheme.onSurfaceVariant, style = MaterialTheme.typography.labelSmall)
            }
        }
        // This button is its own click target. A tap here runs only onDismiss, not the row's
        // onClick.
        IconButton(onClick = onDismiss) {
            Icon(Icons.Filled.Close, contentDescription = "Dismiss", tint = MaterialTheme.colorScheme.onSurfaceVariant)
        }
    }
}
