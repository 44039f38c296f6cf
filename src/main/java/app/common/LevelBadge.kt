/*
 * Draws a user's level as a tiny one-line "Lv N" pill in white on a mostly opaque brand colour.
 * Any value is shown as given.
 */
package app.common

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.theme.BrandEnd

/** A user's level as a small "Lv N" pill. */
@Composable
fun LevelBadge(level: Int, modifier: Modifier = Modifier) {
    // The caller's modifier comes first, so its size or offset applies to the whole pill. Clip
    // comes before background so the colour is rounded, and padding comes last so it sits inside
    // the colour.
    Text(
        "Lv $level",
        modifier.clip(RoundedCornerShape(6.dp)).background(BrandEnd.copy(alpha = 0.85f)).padding(horizontal = 4.dp),
        color = Color.White,
        fontSize = 9.sp,
        fontWeight = FontWeight.Bold,
        maxLines = 1,
    )
}
