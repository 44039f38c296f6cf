package leaderboard

import androidx.compose.runtime.Composable
import app.leaderboard.LeaderboardRow

/** A leaderboard row below the podium, numbered with the entry's own rank; a tap passes [entry] to [onClick]. */
@Composable
fun LeaderboardEntryRow(entry: LeaderboardEntry, onClick: (LeaderboardEntry) -> Unit) {
    LeaderboardRow(entry.rank, entry) { onClick(entry) }
}
