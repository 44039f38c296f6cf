/*
 * Turns a heart's progress into a pixel offset: a sine sway scaled by amplitudePx and a rise of
 * containerHeight × progress.
 */
package app.live.ui

import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.IntOffset
import kotlin.math.sin

class HeartOffsetLambda(
    val heart: Heart,
    val progress: Float,
    val amplitudePx: Float,
    val containerHeight: Int
) : (Density) -> IntOffset {

    override operator fun invoke(density: Density): IntOffset {
        val phase = heart.phase
        val xPx = (sin(6.28f * progress + phase) * amplitudePx).toInt()
        // Height 1000 at p=0.5 gives -500.
        val yPx = -(containerHeight * progress).toInt()
        return IntOffset(xPx, yPx)
    }
}
