/*
 * Draws the withdrawal screen's header as one column with rounded bottom corners, filled with
 * brush. A top row holds the back button, the title and the submit button, and the two click
 * callbacks are only handed to those buttons. Below the row come a label, the diamond count and
 * the converted money value. The count shows an ellipsis while diamonds is null. The money line
 * does not wait for the count.
 */
package app.earnings.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.automirrored.filled.Send
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.format.formatCount

/**
 * Gradient header of the withdrawal screen: back, title and the submit shortcut, then the diamond
 * balance ([diamonds], "…" until known) and its money value.
 */
@Composable
fun WithdrawHeader(diamonds: Long?, balanceUsd: Double, onBackClick: () -> Unit, onSubmitClick: () -> Unit) {
    // Status bar padding is applied after the background, so the brush reaches up under the status
    // bar while the content starts below it. The bottom padding keeps the last line clear of the
    // rounded corners.
    Column(
        Modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(bottomStart = 28.dp, bottomEnd = 28.dp))
            .background(brush)
            .statusBarsPadding()
            .padding(bottom = 24.dp),
    ) {
        Row(Modifier.fillMaxWidth().padding(4.dp), verticalAlignment = Alignment.CenterVertically) {
            IconButton(onClick = onBackClick) {
                Icon(Icons.AutoMirrored.Filled.ArrowBack, "Back", tint = Color.White)
            }
            // Weight 1 lets the title take the free width, which pushes the two icon buttons to
            // the row's ends.
            Text(
                "Withdraw",
                Modifier.weight(1f),
                color = Color.White,
                fontWeight = FontWeight.Bold,
                style = MaterialTheme.typography.titleLarge,
            )
            IconButton(onClick = onSubmitClick) {
                Icon(Icons.AutoMirrored.Filled.Send, "Request withdrawal", tint = Color.White)
            }
        }
        // This gap separates the action row from the balance block.
        Spacer(Modifier.height(8.dp))
        Text(
            "Diamond balance",
            Modifier.padding(horizontal = 20.dp),
            color = Color.White.copy(alpha = 0.8f),
            style = MaterialTheme.typography.labelMedium,
        )
        // A null count shows "…". Otherwise formatCount shortens it, e.g. 1,250 → "1.2K" and
        // 3,000,000 → "3M", after the fixed prefix glyph.
        Text(
            "\uD83D\uDC8E " + (diamonds?.let { formatCount(it) } ?: "…"),
            Modifier.padding(horizontal = 20.dp),
            color = Color.White,
            fontWeight = FontWeight.Bold,
            style = MaterialTheme.typography.headlineMedium,
        )
        // balanceUsd is always rendered through formatMoney with an "≈" prefix, even while the
        // diamond count is still unknown.
        Text(
            "≈ " + formatMoney(balanceUsd),
            Modifier.padding(horizontal = 20.dp),
            color = Color.White.copy(alpha = 0.85f),
            style = MaterialTheme.typography.bodyMedium,
        )
    }
}
