/*
 * Builds the brand badge entirely from one size argument, so a caller such as the splash screen
 * sets the badge and its icon with a single Dp.
 */
package app.auth

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Favorite
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import app.theme.BrandGradientEnd
import app.theme.BrandGradientStart

/** The app's mark: a white heart on a round brand-gradient badge, [size] across. */
@Composable
fun AppLogo(size: Dp) {
    // The clip comes before the background, so the gradient is painted only inside the circle.
    // linearGradient with no offsets runs from the box's top-left corner to its bottom-right
    // corner.
    Box(
        modifier = Modifier
            .size(size)
            .clip(CircleShape)
            .background(Brush.linearGradient(listOf(BrandGradientStart, BrandGradientEnd))),
        contentAlignment = Alignment.Center,
    ) {
        // The icon takes half the badge's size, so AppLogo(104.dp) gives a 52dp heart. Its null
        // contentDescription marks it as decoration.
        Icon(Icons.Filled.Favorite, contentDescription = null, tint = Color.White, modifier = Modifier.size(size * 0.5f))
    }
}
