package app.settings

import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color

/** Fill of a selected settings chip: the brand pink-to-orange gradient the settings rows use. */
val SelectedGradient: Brush = Brush.linearGradient(listOf(Color(0xFFFF1F8E), Color(0xFFFF6A1F)))
