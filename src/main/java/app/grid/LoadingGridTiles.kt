/*
 * Holds one composable tile lambda that gift grid loading slots reuse, drawing the same tall
 * placeholder for every index.
 */
package app.grid

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp

/** The placeholder tile a gift grid shows for each of its loading slots: a tall grey card. */
object LoadingGridTiles {
    /**
     * The index is ignored; aspect ratio 0.8 is width over height, so a column 100dp wide gives a
     * tile 125dp tall.
     */
    val tile: @Composable LazyGridItemScope.(Int) -> Unit = {
        Box(
            Modifier
                .fillMaxWidth()
                .aspectRatio(0.8f)
                .clip(RoundedCornerShape(12.dp))
                .background(MaterialTheme.colorScheme.surfaceVariant)
        )
    }
}
