package app.theme

import androidx.compose.ui.graphics.Color

// The app's palette: a violet → pink → orange → gold brand ramp on deep violet backgrounds.
// Names that several screens use for the same colour point at one value.

val BrandViolet = Color(0xFF5B2DEB)
val BrandPink = Color(0xFFFF1F8E)
val BrandOrange = Color(0xFFFF6A1F)
val Gold = Color(0xFFFFC21A)

/** Background of the dark theme and of the audio rooms. */
val NightBackground = Color(0xFF0E0628)
val NightSurface = Color(0xFF160A3A)
val NightSurfaceVariant = Color(0xFF241255)

val ErrorRed = Color(0xFFFF3B6B)
val WinGreen = Color(0xFF22C55E)
val Warning = Color(0xFFF59E0B)

// Brand colours
val BrandPrimary = BrandPink
val BrandSecondary = BrandViolet
val BrandAccent = BrandOrange

// Two-stop brand gradient, violet to pink
val BrandStart = BrandViolet
val BrandEnd = BrandPink
val BrandGradientStart = BrandStart
val BrandGradientEnd = BrandEnd
val GradientStart = BrandStart
val GradientEnd = BrandEnd

// Accent colours: pink first, orange and violet for three-stop gradients
val Accent = BrandPink
val AccentColor = BrandPink
val AccentPrimary = BrandPink
val AccentSecondary = BrandOrange
val AccentTertiary = BrandViolet
val Primary = BrandPink
val PrimaryColor = BrandPink
val SecondaryColor = BrandViolet
val HighlightColor = BrandOrange

// Coins
val CoinGold = Gold
val CoinColor = Gold
val CoinTextColor = Gold

val ScheduleTextColor = Color(0xFFA78BFA)
val LiveIndicator = Color(0xFFFF2D55)
val DangerColor = ErrorRed
val SuccessGreen = WinGreen
val RoomBackground = NightBackground
