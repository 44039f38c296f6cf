/*
 * Draws a circular fire marker inside a BoxWithConstraints. It slides the marker sideways by the
 * cameraOn fraction and scales it by micOn. The gradient's colour reflects live, active or idle
 * state.
 */
package app.evrito

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.scale
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.coerceAtLeast
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.unit.times
import app.theme.ThemeColors

@Composable
internal fun BoxWithConstraintsScope.PkHeaderBox(
    isLive: Boolean,
    isActive: Boolean,
    cameraOn: State<Float>,
    micOn: State<Float>,
) {
    // Centre the marker on the current fraction of the available width.
    val thumbLeft = cameraOn.value * maxWidth - MarkerSize / 2
    // Live wins over active when both are true.
    val trackColor = when {
        isLive -> ThemeColors.LiveMarker
        isActive -> ThemeColors.ActiveMarker
        else -> ThemeColors.IdleMarker
    }
    // Scale only changes drawing, so a grown marker keeps its layout position and size.
    Box(
        modifier = Modifier
            .offset(x = thumbLeft.coerceAtLeast(0.dp))
            .align(Alignment.CenterStart)
            .size(MarkerSize)
            .scale(micOn.value)
            .clip(CircleShape)
            .background(
                Brush.radialGradient(
                    listOf(trackColor.copy(alpha = 0.95f), Color.White.copy(alpha = 0.7f))
                )
            ),
        contentAlignment = Alignment.Center,
    ) {
        Text(text = "🔥", fontSize = 15.sp)
    }
}
