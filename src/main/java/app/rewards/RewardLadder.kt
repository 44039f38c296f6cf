/*
 * Renders the host's task-level ladder as stacked rounded cards, sorted by sortOrder. Each card
 * shows the level name, its 60- and 120-minute rewards, and a status line chosen from isCurrent
 * and isUnlocked.
 */
package app.rewards

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.theme.BrandColors
import com.evmeto.live.data.remote.dto.HostTaskLevelDto

/**
 * The host rewards' level ladder: one row per task level in sort order, with its rewards for 60 and
 * 120 minutes live; the current level is highlighted, a locked one shows the coins still needed and
 * an unlocked, not yet current one its progress.
 */
@Composable
fun RewardLadder(ladder: List<HostTaskLevelDto>) {
    Column(
        Modifier.fillMaxWidth().padding(horizontal = 16.dp),
        verticalArrangement = Arrangement.spacedBy(10.dp),
    ) {
        // sortedBy returns a new list and is stable, so levels with equal sortOrder keep their
        // incoming order.
        for (level in ladder.sortedBy { it.sortOrder }) {
            // Only the current level gets the translucent brand tint. The others use the surface
            // variant.
            val tint = if (level.isCurrent) BrandColors.Brand.copy(alpha = 0.14f) else MaterialTheme.colorScheme.surfaceVariant
            Column(
                Modifier
                    .fillMaxWidth()
                    .clip(RoundedCornerShape(16.dp))
                    .background(tint)
                    .padding(14.dp),
            ) {
                Row(verticalAlignment = Alignment.CenterVertically) {
                    Text(level.name, modifier = Modifier.weight(1f), fontWeight = FontWeight.SemiBold)
                    // The name takes the remaining width through weight(1f), which pushes the
                    // "Current" label to the end of the row.
                    if (level.isCurrent) {
                        Text("Current", color = BrandColors.Brand, style = MaterialTheme.typography.labelMedium)
                    }
                }
                Row {
                    Text("60 min: ${level.reward60}", style = MaterialTheme.typography.labelMedium)
                    Spacer(Modifier.width(12.dp))
                    Text("120 min: ${level.reward120}", style = MaterialTheme.typography.labelMedium)
                }
                // The lock check comes first. A locked level shows its coins to unlock even if it
                // is flagged current. An unlocked non-current level shows a progress bar, and an
                // unlocked current one shows neither.
                if (!level.isUnlocked) {
                    Text(
                        "${level.coinsToUnlock} coins to unlock",
                        color = MaterialTheme.colorScheme.onSurfaceVariant,
                        style = MaterialTheme.typography.labelSmall,
                    )
                } else if (!level.isCurrent) {
                    // progressPct is a percentage scaled to 0..1 and clamped: 45 gives 0.45, 130
                    // gives 1.0 and -5 gives 0. The lambda form reads the value when the bar is
                    // drawn.
                    LinearProgressIndicator(
                        progress = { (level.progressPct / 100.0).toFloat().coerceIn(0f, 1f) },
                        modifier = Modifier.fillMaxWidth().padding(top = 6.dp),
                    )
                }
            }
        }
    }
}
