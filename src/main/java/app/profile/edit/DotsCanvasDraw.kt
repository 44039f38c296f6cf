/*
 * Draws twinkling plus-shaped sparkles on a Compose canvas and reads the animated phase again on
 * every draw. Each dot carries its position as fractions of the canvas and its own phase offset,
 * so the dots flicker out of step with each other.
 */
package app.profile.edit

import androidx.compose.runtime.State
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.unit.dp
import kotlin.math.abs
import kotlin.math.sin

class DotsCanvasDraw(private val mode: Int,private val dots: List<Triple<Float, Float, Float>>, private val phase: State<Float>) :
    (DrawScope) -> Unit {
    override fun invoke(canvasDrawScope: DrawScope) =
        with(canvasDrawScope) { // Each dot is a plus-shaped sparkle whose arm length and opacity follow its flicker.
            dots.forEach { (bx, by, tw) ->
                val flicker = 0.3f + 0.7f * abs(sin((phase.value + tw) % 1f * Math.PI).toFloat())
                val cx = bx * size.width
                val cy = by * size.height
                // Mode 0 gives arms of 2 to 6 dp, and any other mode gives 2 to 5.5 dp.
                val arm = when(mode){
                    0-> 2.dp.toPx() + 4.dp.toPx() * flicker
                    else -> 2.dp.toPx() + 3.5.dp.toPx() * flicker
                }
                val stroke = when(mode){
                    0-> 1.4.dp
                    else -> 1.3.dp
                }
                val coreColor = Color.White.copy(alpha = 0.2f + 0.6f * flicker)
                drawLine(coreColor, Offset(cx - arm, cy), Offset(cx + arm, cy), strokeWidth = stroke.toPx())
                drawLine(coreColor, Offset(cx, cy - arm), Offset(cx, cy + arm), strokeWidth = stroke.toPx())
            }
        }
}
