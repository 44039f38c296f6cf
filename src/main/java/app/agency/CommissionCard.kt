/*
 * Draws one card, a brand-tinted rounded column, that shows the agency's commission rate. Once the
 * level summary exists, it adds two counts in a row beneath the rate. The rate is formatted here,
 * so callers pass the raw Double or null.
 */
package app.agency

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.theme.BrandColors
import com.evmeto.live.data.remote.dto.AgencyLevelSummaryDto

/**
 * The agency manager's commission card: the agency's commission rate ([rate], "—" while unknown)
 * and, when the level summary has loaded, how many own hosts and invited agencies count towards it.
 */
@Composable
fun CommissionCard(rate: Double?, level: AgencyLevelSummaryDto?) {
    // The outer padding spaces the card from its neighbours. Clipping before the background makes
    // the 8% brand tint follow the 18 dp corners, and the inner 16 dp pads the text.
    Column(
        Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp, vertical = 6.dp)
            .clip(RoundedCornerShape(18.dp))
            .background(BrandColors.Brand.copy(alpha = 0.08f))
            .padding(16.dp),
    ) {
        Text(
            "Commission",
            color = MaterialTheme.colorScheme.onSurfaceVariant,
            style = MaterialTheme.typography.labelMedium,
        )
        // Whole rates are shown without a decimal part: 5.0 reads "5%", 7.25 reads "7.25%".
        val rateText = rate?.let { if (it == it.toLong().toDouble()) "${it.toLong()}%" else "$it%" } ?: "—"
        // A null rate shows the dash, and 12.5 keeps its decimal part as 12.5%.
        Text(rateText, fontWeight = FontWeight.ExtraBold, style = MaterialTheme.typography.headlineSmall)
        // Without a level summary the card ends after the rate, so its height grows when the
        // summary arrives.
        if (level != null) {
            Spacer(Modifier.height(8.dp))
            Row(horizontalArrangement = Arrangement.spacedBy(16.dp)) {
                // Both counts read the count field of the summary's ownHosts and invitedAgencies
                // groups.
                Text("Own hosts: ${level.ownHosts.count}", style = MaterialTheme.typography.labelLarge)
                Text("Invited agencies: ${level.invitedAgencies.count}", style = MaterialTheme.typography.labelLarge)
            }
        }
    }
}
