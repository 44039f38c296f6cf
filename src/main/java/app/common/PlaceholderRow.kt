/*
 * Draws a grey skeleton row to show while a list loads. It has a leading shape of the given size
 * and shape, followed by two bars of different widths that hint at a title and a subtitle. Every
 * block is filled with the theme's surfaceVariant.
 */
package app.common

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/** A grey list row standing in for an item while its list loads: a [leadingSize] [leadingShape], then two lines. */
@Composable
fun PlaceholderRow(leadingSize: Dp, leadingShape: Shape) {
    // One shade is read from the theme, so the placeholder follows light and dark colour schemes.
    val shade = MaterialTheme.colorScheme.surfaceVariant
    Row(
        Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 8.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(12.dp),
    ) {
        // The leading shape is clipped before it is filled, so a CircleShape gives a round grey
        // avatar.
        Box(Modifier.size(leadingSize).clip(leadingShape).background(shade))
        // The text column takes the width left after the leading shape and the 12 dp gap.
        Column(Modifier.weight(1f), verticalArrangement = Arrangement.spacedBy(6.dp)) {
            // The first bar is 60% of the column's width and the second is 35%, so they read as a
            // longer title over a shorter subtitle.
            Box(Modifier.fillMaxWidth(0.6f).height(14.dp).clip(RoundedCornerShape(4.dp)).background(shade))
            Box(Modifier.fillMaxWidth(0.35f).height(12.dp).clip(RoundedCornerShape(4.dp)).background(shade))
        }
    }
}
