package app.widgets

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

/** The coin seller's stock at the head of the screen's list, e.g. "Stock: 500 coins". */
@Composable
fun CoinBalanceHeader(stock: Long) {
    Text("Stock: $stock coins", style = MaterialTheme.typography.titleMedium)
}
