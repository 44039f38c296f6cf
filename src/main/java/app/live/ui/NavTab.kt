package app.live.ui

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Email
import androidx.compose.material.icons.filled.Groups
import androidx.compose.material.icons.filled.Home
import androidx.compose.material.icons.filled.Person
import androidx.compose.ui.graphics.vector.ImageVector

/**
 * The tabs of the bottom bar (LiveNavBar), each with its icon and label; the first three are
 * shown by the "main" route.
 */
enum class NavTab(val icon: ImageVector, val label: String) {
    HOME(Icons.Filled.Home, "Home"),
    PARTY(Icons.Filled.Groups, "Party"),
    MESSAGES(Icons.Filled.Email, "Messages"),
    PROFILE(Icons.Filled.Person, "Profile"),
}
