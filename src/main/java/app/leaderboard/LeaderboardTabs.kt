package app.leaderboard

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Tab
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.text.font.FontWeight
import leaderboard.LeaderboardUiState
import leaderboard.LeaderboardViewModel

/**
 * The tabs of the leaderboard's tab row, one per [LeaderboardBoard] in declaration order (the
 * row's selected index is the board's ordinal). [state] holds the LeaderboardUiState; a tap on
 * another board switches the view model to it.
 */
@Composable
fun LeaderboardTabs(viewModel: LeaderboardViewModel, state: State<*>) {
    val current = (state.value as LeaderboardUiState).board
    for (board in LeaderboardBoard.entries) {
        val selected = board == current
        Tab(
            selected = selected,
            onClick = { if (!selected) viewModel.selectBoard(board) },
            unselectedContentColor = MaterialTheme.colorScheme.onSurfaceVariant,
            text = {
                Text(
                    board.tabLabel(),
                    fontWeight = if (selected) FontWeight.SemiBold else FontWeight.Normal,
                )
            },
        )
    }
}

/** The tab text of a board. */
private fun LeaderboardBoard.tabLabel(): String = when (this) {
    LeaderboardBoard.HOSTS -> "Hosts"
    LeaderboardBoard.GIFTERS -> "Gifters"
    LeaderboardBoard.GLOBAL -> "Global"
    LeaderboardBoard.PK -> "PK"
    LeaderboardBoard.COUNTRY -> "Country"
}
