/*
 * Wraps withdrawal-screen content in a full-width column, clipped to rounded corners and filled
 * with the theme's surface variant colour.
 */
package app.earnings.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp

/** A rounded surface card of the withdrawal screen, inset 16 dp from the screen edges. */
@Composable
fun WithdrawCard(content: @Composable ColumnScope.() -> Unit) {
    // The first padding comes before clip and background, so the 16 dp inset stays outside the
    // card. The last padding comes after background, so it pads the content inside the card.
    Column(
        Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp)
            .clip(RoundedCornerShape(18.dp))
            .background(MaterialTheme.colorScheme.surfaceVariant)
            .padding(16.dp),
        content = content,
    )
}
