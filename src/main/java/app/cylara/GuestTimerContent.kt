/*
 * Draws the guest seat-time panel from a timer DTO and an anchor, both read at the single instant
 * fixed in the constructor. The object is itself the composable function, so a caller passes or
 * invokes it like a lambda. The clock and the countdown are both computed from the anchor at
 * nowMs, so the shown time changes only when the caller builds a new instance with a later nowMs.
 * The threshold rows and the pause flag come straight from the DTO.
 */
package app.cylara

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.evmeto.live.data.remote.dto.GuestTimerAnchor
import com.evmeto.live.data.remote.dto.GuestTimerDto
// The dialog's reward row (a label, its coins, done or not) under the name this panel calls it by.
import app.cylara.RewardRow as CoinRewardRow

/**
 * Guest seat-time panel: today's seated time at [nowMs], the two reward thresholds and the
 * time left to the next reward.
 */
class GuestTimerContent(
    private val timer: GuestTimerDto,
    private val anchor: GuestTimerAnchor,
    private val nowMs: Long,
) : @Composable () -> Unit {
    /**
     * Holds no remembered state: each composition reads timer, anchor and nowMs afresh and lays
     * out the column top to bottom.
     */
    @Composable
    override fun invoke() {
        Column(
            verticalArrangement = Arrangement.spacedBy(10.dp),
        ) {
            Text(
                text = "Sit on a speaker seat to earn coins. Time adds up across rooms today. Muted time doesn't count.",
                style = MaterialTheme.typography.bodySmall,
            )
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
            ) {
                Text(text = "Seated today", style = MaterialTheme.typography.bodyMedium)
                // Big running clock.
                val seconds = anchor.secondsAt(nowMs)
                // The number comes from the anchor while the "(paused)" suffix depends only on
                // timer.isTicking, so the two are read from different objects and are not checked
                // against each other.
                Text(
                    text = formatDuration(seconds) + if (timer.isTicking) "" else "  (paused)",
                    fontWeight = FontWeight.Bold,
                    style = MaterialTheme.typography.bodyMedium,
                )
            }
            // The label is built by concatenation, so firstMinutes 10 shows "10 min"; the reward
            // and completed flag pass through unchanged.
            CoinRewardRow(
                timer.firstMinutes.toString() + " min",
                timer.firstReward,
                timer.firstCompleted,
            )
            // The second threshold always comes after the first, in the order the DTO fields are
            // named, whatever their minute values.
            CoinRewardRow(
                timer.secondMinutes.toString() + " min",
                timer.secondReward,
                timer.secondCompleted,
            )
            // Next-threshold footer.
            val next = anchor.secondsToNextAt(nowMs)
            // When secondsToNextAt returns null, the footer is left out entirely and no
            // placeholder takes its place.
            if (next != null) {
                Text(
                    text = formatDuration(next) + " to the next reward",
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                    style = MaterialTheme.typography.labelMedium,
                )
            }
            // This note is shown in every state, whether or not any reward is completed.
            Text(
                text = "Earned rewards may be credited at the end of the day.",
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                style = MaterialTheme.typography.labelSmall,
            )
        }
    }
}
