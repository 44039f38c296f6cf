package app.theme

import androidx.compose.runtime.compositionLocalOf
import androidx.compose.ui.graphics.Color

/** The signed-in user's VIP theme colour, or null when there is none. */
val LocalThemeColor = compositionLocalOf<Color?> { null }
