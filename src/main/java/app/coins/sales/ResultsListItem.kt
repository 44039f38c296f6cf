/*
 * Renders one row of the search results list, chosen by `kind`: 0 draws the coin balance header
 * from `state.stock`, and any other value draws an empty-results placeholder that repeats the
 * current query back to the user.
 */
package app.coins.sales

import androidx.compose.ui.text.font.FontWeight
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.PersonSearch
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.widgets.CoinBalanceHeader

@Composable
fun ResultsListItem(kind: Int, state: CoinSellerUiState) {
    // Only 0 is handled separately, so 1, -1 or any other number falls through to the placeholder
    // branch.
    when (kind) {
        0 -> CoinBalanceHeader(state.stock)
        else -> Column(
            Modifier.fillMaxWidth().padding(vertical = 32.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // A null content description makes accessibility services skip this icon, leaving the
            // two texts below to carry the message.
            Icon(
                imageVector = Icons.Filled.PersonSearch,
                contentDescription = null,
                modifier = Modifier.size(40.dp),
                tint = MaterialTheme.colorScheme.onSurfaceVariant,
            )
            Spacer(Modifier.height(8.dp))
            // Trimming removes the spaces around the query shown here, so a query of "  bob "
            // appears as "bob" inside the quotes, while `state.query` itself is left as it is.
            Text(
                "No users found for \"${state.query.trim()}\"",
                fontWeight = FontWeight.Medium,
            )
            Text(
                "Try part of a username, a display name, or their exact ID.",
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                style = MaterialTheme.typography.bodySmall,
            )
        }
    }
}
