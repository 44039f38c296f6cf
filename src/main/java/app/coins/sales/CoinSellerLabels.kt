package app.coins.sales

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

/** Labels of UserInfoRow's two fields: the coins to send and the note sent with them (sendCoinsJob's reason). */
internal object CoinSellerLabels {
    val queryLabel: @Composable () -> Unit = { Text("Coins") }
    val recipientLabel: @Composable () -> Unit = { Text("Note (optional)") }
}
