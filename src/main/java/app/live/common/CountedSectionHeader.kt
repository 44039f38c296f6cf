package app.live.common

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.theme.ThemeColors

/**
 * Section title followed by a count badge. A [highlight]ed header (a section waiting on the user)
 * shows the count on a solid primary badge; otherwise the badge is a light tint of the primary colour.
 */
@Composable
fun CountedSectionHeader(title: String, count: Int, highlight: Boolean = false) {
    Row(
        Modifier.fillMaxWidth().padding(start = 16.dp, top = 12.dp, end = 16.dp, bottom = 4.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text(title, fontWeight = FontWeight.SemiBold, style = MaterialTheme.typography.titleSmall)
        Spacer(Modifier.width(8.dp))
        Text(
            count.toString(),
            modifier = Modifier
                .clip(CircleShape)
                .background(if (highlight) ThemeColors.primary else ThemeColors.primary.copy(alpha = 0.12f))
                .padding(horizontal = 8.dp, vertical = 2.dp),
            color = if (highlight) Color.White else ThemeColors.primary,
            fontWeight = FontWeight.SemiBold,
            style = MaterialTheme.typography.labelSmall,
        )
    }
}
