package app.auth

import androidx.compose.ui.graphics.Color

/** Text colours on the white sheets of the auth screens: titles and secondary lines. */
val TextPrimary = Color(0xFF1F1530)
val TextSecondary = Color(0xFF6E6680)
