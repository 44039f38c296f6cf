/*
 * Passes the first three entries, the current board and the entry callback to the podium.
 */
package leaderboard

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import app.badge.LeaderboardPodium

@Composable
fun LeaderboardSectionItem(content: (LeaderboardEntry) -> Unit, state: State<LeaderboardUiState>) {
    LeaderboardPodium(
        state.value.entries.take(3),
        state.value.board,
        content
    )
}
