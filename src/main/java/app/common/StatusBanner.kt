/*
 * Draws a full-width, tappable gradient banner saying the user has a status update, with "View" at
 * its end. When visible is false it returns before drawing anything, so the banner takes no space.
 */
package app.common

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.settings.SelectedGradient

/**
 * Tappable banner telling the user there is a status message for them; [visible] false draws
 * nothing. Tapping runs [onClick], which opens the message.
 */
@Composable
fun StatusBanner(onClick: () -> Unit, visible: Boolean) {
    // This returns early instead of drawing a hidden row, so an invisible banner adds no padding
    // to the layout.
    if (!visible) return
    // The modifier order matters here. The outer padding acts as a margin. Clipping comes before
    // the gradient and the clickable, so both the fill and the touch ripple are rounded. The last
    // padding insets the text.
    Row(
        Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp, vertical = 8.dp)
            .clip(RoundedCornerShape(16.dp))
            .background(SelectedGradient)
            .clickable(onClick = onClick)
            .padding(horizontal = 16.dp, vertical = 12.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The weight pushes "View" to the trailing edge of the banner.
        Text("You have a status update", modifier = Modifier.weight(1f), color = Color.White, fontWeight = FontWeight.SemiBold)
        Text("View", color = Color.White, fontWeight = FontWeight.Bold)
    }
}
