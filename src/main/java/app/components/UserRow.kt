/*
 * Lays out one tappable user row left to right: the framed avatar, a column that fills the spare
 * width with the name line above the handle, and an optional trailing label. The name line shows
 * extra images and the level only when their data is present, so a bare user gets just the name.
 */
package app.components

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.ui.components.UserAvatar
import com.evmeto.live.data.remote.dto.HostBadgesDto

/**
 * One user of a room's people list: the framed avatar, [name] over the @[user] handle, the VIP
 * emblem, the host badges that have an image, the level and, when given, the [hostLabel]
 * ("Host", "On stage", "Moderator"). A tap runs [onSelect].
 */
@Composable
fun UserRow(
    name: String,
    user: String,
    avatarUrl: String?,
    frameUrl: String?,
    emblemUrl: String?,
    badges: HostBadgesDto?,
    level: Int?,
    hostLabel: String?,
    onSelect: () -> Unit,
) {
    // The clickable comes before the padding, so the padded margin responds to taps as well.
    Row(
        Modifier.fillMaxWidth().clickable(onClick = onSelect).padding(horizontal = 16.dp, vertical = 8.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The avatar is 44 dp and takes the frame URL as its VIP frame; its other parameters keep
        // their defaults.
        UserAvatar(avatarUrl, 44.dp, vipFrame = frameUrl)
        Spacer(Modifier.width(12.dp))
        // The weight gives the column all width left after the avatar and the label, so a long
        // name is ellipsized instead of pushing the host label off the row.
        Column(Modifier.weight(1f)) {
            Row(verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.spacedBy(4.dp)) {
                Text(name, fontWeight = FontWeight.SemiBold, maxLines = 1, overflow = TextOverflow.Ellipsis)
                // A null or blank emblem URL draws nothing, so no empty image slot appears.
                if (!emblemUrl.isNullOrBlank()) {
                    RemoteImage(emblemUrl, Modifier.size(18.dp))
                }
                // The level badge comes before the rank badge; a null badges object gives an empty
                // list, and a badge without an image is skipped, so a level badge with an image
                // and a rank badge without one draw a single 18 dp image.
                listOfNotNull(badges?.level, badges?.rank).filter { it.hasImage }.forEach {
                    RemoteImage(it.badgeUrl, Modifier.size(18.dp))
                }
                if (level != null) {
                    // A level of 12 reads "Lv 12"; a null level leaves it out.
                    Text("Lv $level", style = MaterialTheme.typography.labelSmall, color = MaterialTheme.colorScheme.primary)
                }
            }
            // The handle is held to one line with the default clipping rather than an ellipsis.
            Text("@$user", style = MaterialTheme.typography.bodySmall, color = MaterialTheme.colorScheme.onSurfaceVariant, maxLines = 1)
        }
        // Only a null label is skipped; an empty string still adds an empty Text.
        if (hostLabel != null) {
            Text(hostLabel, style = MaterialTheme.typography.labelMedium, color = MaterialTheme.colorScheme.primary)
        }
    }
}
