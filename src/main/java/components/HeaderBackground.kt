package components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import app.theme.BrandGradientEnd
import app.theme.BrandGradientStart

/** Brand gradient behind the profile header, fading into the screen background at the bottom. */
@Composable
fun HeaderBackground(modifier: Modifier) {
    Box(
        modifier.background(
            Brush.verticalGradient(
                listOf(BrandGradientStart, BrandGradientEnd.copy(alpha = 0.55f), MaterialTheme.colorScheme.background),
            ),
        ),
    )
}
