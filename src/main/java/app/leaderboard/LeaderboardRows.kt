package app.leaderboard

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.State
import leaderboard.LeaderboardListContent
import leaderboard.LeaderboardSpacerItem
import leaderboard.LeaderboardUiState

/** Number of placeholder rows shown while a board loads. */
private const val SKELETON_ROWS = 8

/**
 * The loaded board: the podium of the first three entries, then one row per further entry.
 * [state] holds the LeaderboardUiState; a tap on an entry passes it to [onEntryClick].
 */
@Suppress("UNCHECKED_CAST")
fun LazyListScope.leaderboardRows(onEntryClick: (Any?) -> Unit, state: State<*>) {
    LeaderboardListContent(onEntryClick, state as State<LeaderboardUiState>).invoke(this)
}

/** Placeholder rows standing in for the entries while the board loads. */
fun LazyListScope.leaderboardSkeleton() {
    items(SKELETON_ROWS, itemContent = LeaderboardSpacerItem)
}
