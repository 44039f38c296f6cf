package app.theme

import androidx.compose.ui.graphics.Color

/** Colours of the room controls: seat accents, alerts and the live badge. */
object AppColors {
    val accent: Color = BrandPink
    val primary: Color = BrandViolet
    val danger: Color = ErrorRed
    val alertColor: Color = Warning
    val leaveMic: Color = ErrorRed
    val LiveBadgeBackground: Color = LiveIndicator
}
