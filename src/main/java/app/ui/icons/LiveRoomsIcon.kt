package app.ui.icons

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.LiveTv
import androidx.compose.ui.graphics.vector.ImageVector

/** Icon of the live rooms, e.g. on the home feed's empty state. */
fun liveRoomsIcon(): ImageVector = Icons.Filled.LiveTv
