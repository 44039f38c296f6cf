package app.live.room

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.IntOffset

/** Builds an offset block that truncates [offset] to whole pixels. */
internal fun OffsetFromPackedSize(offset: Offset): Density.() -> IntOffset = {
    IntOffset(
        x = offset.x.toInt(),
        y = offset.y.toInt()
    )
}
