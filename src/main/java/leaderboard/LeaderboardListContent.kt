package leaderboard

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.State

class LeaderboardListContent(
    private val content: (LeaderboardEntry) -> Unit,
    private val state: State<LeaderboardUiState>
) : (LazyListScope) -> Unit {
    override fun invoke(scope: LazyListScope) {
        // The podium item always comes first; with three or fewer entries no rows follow it.
        scope.item { LeaderboardSectionItem(content, state) }
        // The first three entries are shown on the podium, the rest as rows.
        val items = state.value.entries.drop(3)
        scope.items(items) { entry ->
            LeaderboardEntryRow(entry, content)
        }
    }
}
