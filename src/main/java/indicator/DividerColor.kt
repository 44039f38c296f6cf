/*
 * Draws a fixed-size emblem, a 96dp box with a 76dp gradient disc centred in it, and takes only
 * the searching flag as input.
 */
package indicator

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.theme.GradientEnd
import app.theme.GradientStart

/**
 * The PK matchmaking emblem at the top of the matchmaking card and panel: a gradient disc reading
 * "PK", ringed by a spinning progress arc while [searching] for an opponent.
 */
@Composable
fun DividerColor(searching: Boolean) {
    Box(modifier = Modifier.size(96.dp), contentAlignment = Alignment.Center) {
        // The indicator is drawn first so the disc sits over it, and filling the 96dp box makes it
        // a ring 10dp outside the disc on each side. It has no progress value, so it spins
        // indeterminately until searching turns false and it leaves the composition.
        if (searching) {
            CircularProgressIndicator(modifier = Modifier.fillMaxSize(), color = GradientStart, strokeWidth = 3.dp)
        }
        Box(
            modifier = Modifier
                .size(76.dp)
                .clip(CircleShape)
                .background(Brush.linearGradient(listOf(GradientStart, GradientEnd))),
            contentAlignment = Alignment.Center,
        ) {
            Text(
                text = "PK",
                color = Color.White,
                fontWeight = FontWeight.Bold,
                style = MaterialTheme.typography.headlineSmall,
            )
        }
    }
}
