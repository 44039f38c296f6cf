/*
 * Renders one feature label as a small pill of white text on translucent white. Its fill and
 * border are only partly opaque, so it needs a coloured background behind it to read.
 */
package app.ui.components

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

/** Small frosted chip with a feature [label], for the welcome hero over the brand gradient. */
@Composable
fun FeatureChip(label: String) {
    // Clip comes first so the 18% white fill and the 35% white outline both follow the circle.
    // Padding comes last so it sits inside the pill around the text.
    Text(
        label,
        modifier = Modifier
            .clip(CircleShape)
            .background(Color.White.copy(alpha = 0.18f))
            .border(1.dp, Color.White.copy(alpha = 0.35f), CircleShape)
            .padding(horizontal = 12.dp, vertical = 6.dp),
        color = Color.White,
        fontWeight = FontWeight.SemiBold,
        style = MaterialTheme.typography.labelMedium,
    )
}
