package app.live.ui

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/** FloatingHeart under the name the Kotlin callers use: one heart of the live room's heart overlay. */
typealias Heart = FloatingHeart

/** Builds a heart from Kotlin-typed values: the tint as a Color, the drift (18–46 dp from randomHeart) as Dp. */
fun Heart(id: Long, color: Color, drift: Dp, phase: Float, size: Int): Heart =
    FloatingHeart(id, color.value.toLong(), drift.value, phase, size)

/** The heart's tint as a Color. */
val Heart.color: Color get() = Color(tint.toULong())

/** The heart's drift in Dp: how far it sways sideways while rising. */
val Heart.amplitude: Dp get() = drift.dp
