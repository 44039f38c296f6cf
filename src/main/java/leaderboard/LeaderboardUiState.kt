/*
 * Snapshot of the leaderboard screen: selected board and period, loaded entries, loading flag and
 * optional error message.
 */
package leaderboard

import app.leaderboard.LeaderboardBoard
import app.leaderboard.LeaderboardPeriod
import com.evmeto.live.data.remote.dto.LeaderboardEntryDto

data class LeaderboardUiState(
    val board: LeaderboardBoard,
    val period: LeaderboardPeriod,
    val entries: List<LeaderboardEntryDto>,
    val loading: Boolean,
    val error: String?
)
