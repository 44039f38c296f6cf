/*
 * Lays out one tier step as a row. On the left, a weighted column holds the name and, for
 * unreached steps, the remaining-coins hint. The step's required total sits at the right edge. The
 * host's current coins are used only to work out that hint.
 */
package app.host.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.format.formatCount
import com.evmeto.live.data.remote.dto.HostTierStepDto

/**
 * One step of a tier ladder: its name (bold when current) and required coins; a step not yet
 * reached also shows how many coins the host, at [coins], still needs.
 */
@Composable
fun HostTierStepRow(step: HostTierStepDto, coins: Long) {
    Row(Modifier.fillMaxWidth().padding(vertical = 4.dp), verticalAlignment = Alignment.CenterVertically) {
        // weight(1f) takes the width left after the right-hand total, so a long step name squeezes
        // itself rather than the coin figure.
        Column(Modifier.weight(1f)) {
            Text(
                step.name,
                fontWeight = if (step.isCurrent) FontWeight.Bold else FontWeight.Normal,
                color = if (step.reached) MaterialTheme.colorScheme.primary else MaterialTheme.colorScheme.onSurface,
            )
            if (!step.reached) {
                // The remaining coins never go below zero. For example, required 5000 with 3200
                // held gives 1800; with 5200 held on a step still marked unreached, it gives 0,
                // not -200.
                Text(
                    "${formatCount((step.requiredCoins - coins).coerceAtLeast(0))} coins to go",
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                    style = MaterialTheme.typography.labelSmall,
                )
            }
        }
        Text("${formatCount(step.requiredCoins)} coins", style = MaterialTheme.typography.labelLarge)
    }
}
