package store

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.format.formatCount
import com.evmeto.live.data.remote.dto.StoreItemDto

/**
 * Label of the buy button (a RowScope of the button): the coin price, white on the affordable
 * button; with too few coins it reads "Need" before the price, in the muted colour.
 */
@Composable
fun BuyButtonLabel(item: StoreItemDto, canAfford: Boolean) {
    val color = if (canAfford) Color.White else MaterialTheme.colorScheme.onSurfaceVariant
    if (!canAfford) {
        Text("Need", color = color, style = MaterialTheme.typography.labelMedium)
        Spacer(Modifier.width(4.dp))
    }
    Text("\ud83e\ude99", style = MaterialTheme.typography.labelMedium)
    Spacer(Modifier.width(4.dp))
    Text(
        formatCount(item.coinPrice),
        color = color,
        fontWeight = FontWeight.Bold,
        style = MaterialTheme.typography.labelMedium
    )
}
