package app.ui.components

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Person
import androidx.compose.ui.graphics.vector.ImageVector

/** Icons shared by several screens. */
object AppIcons {
    /** Stands in for a user without a picture. */
    val DefaultAvatar: ImageVector get() = Icons.Filled.Person
}
