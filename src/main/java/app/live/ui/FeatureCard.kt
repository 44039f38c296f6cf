/*
 * Draws one tappable card: a rounded column filled with a gradient from its top-left to its
 * bottom-right corner, holding an icon (or, with no icon, an emoji string) above a bold white
 * title. The caller's modifier comes first in the chain, so any size or weight it sets applies
 * before the card's outer 6 dp gap.
 */
package app.live.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/**
 * A tappable card on a diagonal [gradient]: the [icon] (or, without one, the [iconFallback] emoji)
 * over the [title]. The whole card calls [onClick].
 */
@Composable
fun FeatureCard(
    title: String,
    icon: ImageVector?,
    iconFallback: String,
    gradient: List<Color>,
    modifier: Modifier = Modifier,
    onClick: () -> Unit,
) {
    // Order matters here: the outer padding sits outside the clip, so the 6 dp gap is neither
    // painted nor tappable; clip precedes background and clickable, so the gradient and the touch
    // ripple keep the 18 dp corners.
    Column(
        modifier = modifier
            .padding(6.dp)
            .clip(RoundedCornerShape(18.dp))
            .background(Brush.linearGradient(gradient))
            .clickable(onClick = onClick)
            .padding(vertical = 16.dp, horizontal = 12.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        if (icon != null) {
            // The title doubles as the icon's content description, so screen readers get a name
            // for it.
            Icon(icon, contentDescription = title, tint = Color.White, modifier = Modifier.size(30.dp))
        } else {
            // The fallback is plain text sized like the 30 dp icon, so either case keeps about the
            // same height.
            Text(iconFallback, fontSize = 26.sp)
        }
        Spacer(Modifier.height(8.dp))
        Text(title, color = Color.White, fontWeight = FontWeight.Bold, fontSize = 15.sp)
    }
}
