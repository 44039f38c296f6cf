/*
 * Renders host rewards as a vertical list, one full-width row per reward with its label on the
 * left and its coin amount on the right.
 */
package app.cylara

import app.theme.CoinColor
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import com.evmeto.live.data.remote.dto.HostRewardDto

@Composable
fun RewardListContent(rewards: List<HostRewardDto>, variant: Int) {
    Column {
        // Rows appear in list order; an empty list yields an empty Column.
        for (entry in rewards) {
            Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween) {
                Text(
                    text = entry.label,
                    style = MaterialTheme.typography.bodyMedium
                )
                // Coins are shown with a plus prefix, e.g. 25 becomes "+25", in bold coin color.
                Text(
                    text = "+${entry.coins}",
                    style = MaterialTheme.typography.bodyMedium,
                    fontWeight = FontWeight.Bold,
                    color = CoinColor
                )
            }
        }
    }
}
