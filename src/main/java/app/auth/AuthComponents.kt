package app.auth

import androidx.compose.ui.graphics.Brush
import app.theme.BrandGradientEnd
import app.theme.BrandGradientStart

/** Shared pieces of the sign-in and registration screens. */
object AuthComponents {
    /** The brand gradient, top to bottom, behind the welcome and splash screens. */
    @JvmField
    val heroGradient: Brush = Brush.verticalGradient(listOf(BrandGradientStart, BrandGradientEnd))
}
