package app.cylara

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector

/** An entry of the "More" menu. */
data class MoreItem(
    val icon: ImageVector,
    val label: String,
    val tint: Color,
    val badge: Int,
    val onClick: () -> Unit,
)
