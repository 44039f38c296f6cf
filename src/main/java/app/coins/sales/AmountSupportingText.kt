package app.coins.sales

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

/**
 * The line under UserInfoRow's coins field: the seller's [stock], or, when [overStock] (the field's error
 * state: more coins than the stock), that the amount is more than the stock.
 */
@Composable
internal fun AmountSupportingText(overStock: Boolean, stock: Long) {
    Text(if (overStock) "More than your stock of $stock coins" else "Stock: $stock coins")
}
