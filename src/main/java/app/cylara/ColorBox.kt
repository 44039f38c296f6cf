package app.cylara

import androidx.compose.ui.graphics.Color

/** Colours for Java code that hands them to Kotlin as Color objects (RoomColors). */
object ColorBox {
    /** The opaque or translucent [argb] colour, boxed. */
    @JvmStatic
    fun of(argb: Long): Any = Color(argb)
}
