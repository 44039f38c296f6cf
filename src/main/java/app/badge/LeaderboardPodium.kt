package app.badge

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.format.formatCount
import app.leaderboard.LeaderboardBoard
import app.theme.AccentColor
import app.theme.CoinGold
import app.theme.Gold
import app.ui.components.UserAvatar
import com.evmeto.live.data.remote.dto.LeaderboardEntryDto

private val Silver = Color(0xFFC0C7D1)
private val Bronze = Color(0xFFCD7F32)

/**
 * The top of a board: the first of [entries] in the middle, raised and larger, the second on its
 * left and the third on its right, each with a gold, silver or bronze medal ring, name and score.
 * Fewer than three entries leave their places empty. Gifters' scores are coins and show in coin
 * gold, the other [board]s' in the accent colour. A tap on a place passes its entry to [onClick].
 */
@Composable
fun LeaderboardPodium(
    entries: List<LeaderboardEntryDto>,
    board: LeaderboardBoard,
    onClick: (LeaderboardEntryDto) -> Unit,
) {
    val scoreColor = if (board == LeaderboardBoard.GIFTERS) CoinGold else AccentColor
    Row(
        Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 20.dp),
        horizontalArrangement = Arrangement.SpaceEvenly,
        verticalAlignment = Alignment.Bottom,
    ) {
        PodiumPlace(entries.getOrNull(1), 2, Silver, 60.dp, scoreColor, onClick, Modifier.weight(1f))
        PodiumPlace(entries.getOrNull(0), 1, Gold, 76.dp, scoreColor, onClick, Modifier.weight(1f))
        PodiumPlace(entries.getOrNull(2), 3, Bronze, 60.dp, scoreColor, onClick, Modifier.weight(1f))
    }
}

/** One podium place; an absent [entry] keeps the place's width but shows nothing. */
@Composable
private fun PodiumPlace(
    entry: LeaderboardEntryDto?,
    place: Int,
    medal: Color,
    avatarSize: Dp,
    scoreColor: Color,
    onClick: (LeaderboardEntryDto) -> Unit,
    modifier: Modifier,
) {
    Column(modifier, horizontalAlignment = Alignment.CenterHorizontally) {
        if (entry == null) return@Column
        Box(
            Modifier.clip(CircleShape).clickable { onClick(entry) },
            contentAlignment = Alignment.BottomCenter,
        ) {
            UserAvatar(
                entry.user?.avatar,
                avatarSize,
                modifier = Modifier.padding(bottom = 10.dp).border(3.dp, medal, CircleShape),
                showBorder = false,
                vipFrame = entry.user?.vipFrame,
            )
            Box(
                Modifier.size(22.dp).clip(CircleShape).background(medal),
                contentAlignment = Alignment.Center,
            ) {
                Text("$place", color = Color.White, fontWeight = FontWeight.Bold, style = MaterialTheme.typography.labelMedium)
            }
        }
        Spacer(Modifier.height(6.dp))
        Text(
            entry.user?.name.orEmpty(),
            fontWeight = FontWeight.SemiBold,
            textAlign = TextAlign.Center,
            maxLines = 1,
            overflow = TextOverflow.Ellipsis,
            style = MaterialTheme.typography.bodyMedium,
        )
        Text(
            formatCount(entry.score),
            color = scoreColor,
            fontWeight = FontWeight.SemiBold,
            style = MaterialTheme.typography.labelLarge,
        )
    }
}
