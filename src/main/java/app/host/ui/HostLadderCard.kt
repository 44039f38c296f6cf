package app.host.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.format.formatCount
import app.theme.BrandGradientEnd
import app.theme.BrandGradientStart
import com.evmeto.live.data.remote.dto.HostLadderDto

/**
 * Summary card of a host tier ladder: the current tier, the host's coins in the period and the
 * progress to the next tier (or that the top is reached). A [selected] card is drawn on the brand
 * gradient.
 */
@Composable
fun HostLadderCard(ladder: HostLadderDto, selected: Boolean, modifier: Modifier = Modifier) {
    val content = if (selected) Color.White else MaterialTheme.colorScheme.onSurface
    val background = if (selected) {
        Brush.linearGradient(listOf(BrandGradientStart, BrandGradientEnd))
    } else {
        Brush.linearGradient(listOf(MaterialTheme.colorScheme.surfaceVariant, MaterialTheme.colorScheme.surfaceVariant))
    }
    Column(
        modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(18.dp))
            .background(background)
            .padding(16.dp),
    ) {
        Text(
            ladder.current?.name ?: "No tier yet",
            color = content,
            fontWeight = FontWeight.Bold,
            style = MaterialTheme.typography.titleLarge,
        )
        Text(
            "${formatCount(ladder.coins)} coins" + (ladder.period?.let { " · $it" } ?: ""),
            color = content.copy(alpha = 0.8f),
            style = MaterialTheme.typography.bodyMedium,
        )
        Spacer(Modifier.height(10.dp))
        val next = ladder.next
        if (ladder.isTop || next == null) {
            Text("Top tier reached", color = content, fontWeight = FontWeight.SemiBold)
        } else {
            LinearProgressIndicator(
                progress = { (ladder.progressPct / 100f).coerceIn(0f, 1f) },
                modifier = Modifier.fillMaxWidth(),
            )
            Spacer(Modifier.height(6.dp))
            Text(
                "Next: ${next.name}" + (next.coinsNeeded?.let { " (${formatCount(it)} coins to go)" } ?: ""),
                color = content,
                style = MaterialTheme.typography.bodySmall,
            )
        }
        ladder.periodEndsAt?.let {
            Text("Period ends $it", color = content.copy(alpha = 0.7f), style = MaterialTheme.typography.labelSmall)
        }
    }
}
