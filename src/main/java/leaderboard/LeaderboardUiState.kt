package leaderboard

/**
 * Entries are in order; the first three feed the podium, the rest become rows.
 */
data class LeaderboardUiState(
    val board: LeaderboardBoard,
    val period: ButtonSize,
    val entries: List<LeaderboardEntry>,
    val loading: Boolean,
    val error: String?
)
