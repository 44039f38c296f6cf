package app.game

import kotlinx.coroutines.flow.MutableSharedFlow

/**
 * Process-wide hand-off to the games list: a search text emitted here is taken by GamesViewModel as
 * its query, which then reloads the list.
 */
object AppState {
    val pendingGamesSearch = MutableSharedFlow<String>(extraBufferCapacity = 1)
}
