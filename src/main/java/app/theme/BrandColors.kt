package app.theme

import androidx.compose.ui.graphics.Color

/** The brand colour and its accent, for tints and tinted backgrounds. */
object BrandColors {
    val Brand: Color = BrandViolet
    val Accent: Color = BrandPink
}
