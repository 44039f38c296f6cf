package app.theme

import androidx.compose.ui.graphics.Color

/**
 * Named colours of the shared screens. The members Java code reads have plain static getters
 * (ThemeColors.accent()).
 */
object ThemeColors {
    @get:JvmStatic @get:JvmName("accent")
    val accent: Color = BrandPink
    val accentColor: Color = BrandPink

    @get:JvmStatic @get:JvmName("primary")
    val primary: Color = BrandPink
    val secondary: Color = BrandOrange
    val tertiary: Color = BrandViolet
    val highlight: Color = Gold

    /** The four-stop ramp of the navigation bar: accentA, defaultColor, accentB, accentC. */
    val accentA: Color = BrandViolet
    val defaultColor: Color = BrandPink
    val accentB: Color = BrandOrange
    val accentC: Color = Gold

    val gradientStart: Color = BrandViolet
    val gradientEnd: Color = BrandPink

    /** Tint of the backdrop gradient when no VIP theme colour is set (drawn fully transparent). */
    val backdropTint: Color = BrandViolet

    @get:JvmStatic @get:JvmName("borderSubtle")
    val borderSubtle: Color = Color(0x33FFFFFF)

    /** Gold of the "official" chat lines and of the highlighted bars. */
    @get:JvmStatic @get:JvmName("surface")
    val surface: Color = Color(0xFFFFC857)

    /** Cursor and focus colour of input fields. */
    val inputColor: Color = BrandPink
    val textColor: Color = Color.White
    val textPrimary: Color = Color.White
    val error: Color = ErrorRed
    val Danger: Color = ErrorRed
    val EndBattleText: Color = ErrorRed
    val tangoPink: Color = Color(0xFFE1306C)
    val walletBrush: Color = BrandOrange
    val liveBadge: Color = LiveIndicator
    val LiveMarker: Color = LiveIndicator
    val ActiveMarker: Color = WinGreen
    val IdleMarker: Color = Color(0xFF94A3B8)
}
