/*
 * Paints a faint band of the given colour that follows a progress fraction across the canvas.
 */
package app.profile.edit

import androidx.compose.runtime.State
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope

class ProgressCanvasDraw(private val color: Color, private val progress: State<Float>) :
    (DrawScope) -> Unit {
    override fun invoke(canvasDrawScope: DrawScope) = with(canvasDrawScope) {
        val barWidth = size.width * progress.value
        // The diagonal gradient spans a quarter width on either side of the progress edge, so at
        // 0.5 on a 400 px canvas it runs from 100 to 300 px with its tinted middle at 200.
        drawRect(
            brush = Brush.linearGradient(
                colors = listOf(
                    Color.Transparent,
                    color.copy(alpha = 0.22f),
                    Color.Transparent
                ),
                start = Offset(barWidth - size.width * 0.25f, 0f),
                end = Offset(barWidth + size.width * 0.25f, size.height)
            ),
            topLeft = Offset.Zero,
            size = size
        )
    }
}
