/*
 * Picks what the send button shows: a small white progress spinner while `sending` is true,
 * otherwise a Send label with the amount.
 */
package app.coins.sales

import androidx.compose.foundation.layout.size
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.graphics.Color
import app.live.ui.LoadingIndicator
import app.format.formatCount

@Composable
fun SendButtonContent(sending: Boolean, amount: Long) {
    if (sending) {
        CircularProgressIndicator(
            modifier = Modifier.size(16.dp),
            color = Color.White,
            strokeWidth = 2.dp,
        )
    } else {
        // An amount of zero or below adds nothing after the label, so amount 0 renders "Send "
        // with a trailing space, while a positive amount is appended as formatCount formats it.
        Text("Send ${if (amount > 0) formatCount(amount) else ""}")
    }
}
