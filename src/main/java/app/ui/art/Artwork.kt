/*
 * Draws an illustration as a rounded placeholder block. The caller's modifier sets the size, and
 * the art supplies only the fill colour. A description, when one is given, goes into semantics.
 */
package app.ui.art

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import app.ui.components.Artworks

/** Shows the illustration [art]: a placeholder block in the art's colour, filling [modifier]. */
@Composable
fun Artwork(art: Artworks, contentDescription: String?, modifier: Modifier = Modifier) {
    // Clip comes before background, so the colour fills only the rounded shape. A null description
    // adds no semantics label.
    Box(
        modifier
            .clip(RoundedCornerShape(20.dp))
            .background(art.placeholderColor)
            .semantics { if (contentDescription != null) this.contentDescription = contentDescription },
    )
}
