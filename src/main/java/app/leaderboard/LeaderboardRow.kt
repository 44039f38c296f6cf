/*
 * Lays out one leaderboard entry as a single horizontal row. From left to right it shows a
 * fixed-width rank, the avatar, a name that takes whatever width is left, and the score in the
 * accent colour. Every user field is read through a null-safe call, so an entry without a user
 * still renders, with no avatar image or frame.
 */
package app.leaderboard

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.format.formatCount
import app.theme.AccentColor
import app.ui.components.UserAvatar
import com.evmeto.live.data.remote.dto.LeaderboardEntryDto

/**
 * One leaderboard row: [rank], the user's avatar (with its VIP frame) and name, and the entry's
 * score in short form. A tap anywhere on the row runs [onClick]. An entry without a user shows an
 * empty name.
 */
@Composable
fun LeaderboardRow(rank: Int, entry: LeaderboardEntryDto, onClick: () -> Unit) {
    // clickable comes before padding, so the tap area and ripple also cover the padded edges.
    Row(
        Modifier.fillMaxWidth().clickable(onClick = onClick).padding(horizontal = 16.dp, vertical = 8.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The fixed 32 dp width keeps the avatars of every row in one column, whatever the rank's
        // digit count.
        Text(
            "$rank",
            modifier = Modifier.width(32.dp),
            color = MaterialTheme.colorScheme.onSurfaceVariant,
            fontWeight = FontWeight.Bold,
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.titleMedium,
        )
        Spacer(Modifier.width(8.dp))
        // A null user passes null for both avatar and frame, and the border is always off here.
        UserAvatar(entry.user?.avatar, 44.dp, showBorder = false, vipFrame = entry.user?.vipFrame)
        Spacer(Modifier.width(12.dp))
        // One line with an ellipsis and weight(1f): a long name is cut short rather than pushing
        // the score off the row.
        Text(
            entry.user?.name.orEmpty(),
            modifier = Modifier.weight(1f),
            fontWeight = FontWeight.SemiBold,
            maxLines = 1,
            overflow = TextOverflow.Ellipsis,
            style = MaterialTheme.typography.bodyLarge,
        )
        Spacer(Modifier.width(12.dp))
        Text(
            formatCount(entry.score),
            color = AccentColor,
            fontWeight = FontWeight.SemiBold,
            style = MaterialTheme.typography.labelLarge,
        )
    }
}
