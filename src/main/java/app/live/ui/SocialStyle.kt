package app.live.ui

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector

/**
 * How one social platform's tile looks: the tile colour, the platform's name (the icon's
 * description), and either an icon or, when there is none, a short text such as "f".
 */
data class SocialStyle(
    val color: Color,
    val label: String,
    val text: String = label.take(1),
    val icon: ImageVector? = null,
)
