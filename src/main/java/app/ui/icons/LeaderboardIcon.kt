package app.ui.icons

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Leaderboard
import androidx.compose.ui.graphics.vector.ImageVector

/** Icon of the leaderboard, e.g. on its empty state. */
val LeaderboardIcon: ImageVector get() = Icons.Filled.Leaderboard
