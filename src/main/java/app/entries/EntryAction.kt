package app.entries

import com.evmeto.live.data.remote.dto.LeaderboardEntryDto

/**
 * Tap on a leaderboard [entry]: passes its user's id to [onOpen] (kind 1, opening the user).
 * Entries with no user are ignored.
 */
class EntryAction(
    private val entry: LeaderboardEntryDto,
    private val onOpen: Function1<*, *>,
    private val kind: Int,
) : () -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        entry.user?.let { (onOpen as (Any?) -> Any?).invoke(it.id) }
    }
}
