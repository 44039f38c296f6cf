/*
 * Immutable snapshot of the games screen: the loaded list, category and search filters, loading
 * and error flags, and launch results.
 */
package app.game

import com.evmeto.live.data.remote.dto.GameDto

data class GameListUiState(
    val games: List<GameDto>,
    val filteredGames: List<GameDto>,
    val category: String?,
    val searchQuery: String,
    val loading: Boolean,
    val error: String?,
    val launchingSlug: String?,
    val streamUrl: String?,
    val selectedGame: GameDto?,
    val pendingSearch: String?,
)
