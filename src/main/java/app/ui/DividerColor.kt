package app.ui

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Email
import androidx.compose.ui.graphics.vector.ImageVector

/** Icons the chat's screens share. */
object DividerColor {
    /** Icon of the conversations, e.g. on the empty inbox. */
    fun chatIcon(): ImageVector = Icons.Filled.Email
}
