package app.game

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.network.safeApiCall
import app.remote.api.GameRepository
import app.result.ApiError
import app.result.ApiSuccess
import com.evmeto.live.data.remote.dto.GameDto
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * View model of the games sheet inside a room: the games that can be played live, and the launch
 * of an external one.
 */
class GameClickCallback(val repo: GameRepository) : ViewModel() {
    @JvmField
    val state = MutableStateFlow(GameStateHolder(emptyList(), null, null, null, null))

    /** Loads the games playable in a live room (live=1). */
    fun load() {
        viewModelScope.launch {
            when (val r = safeApiCall { repo.api.getGames(null, null, 1) }) {
                is ApiSuccess -> state.update { it.copy(games = r.data) }
                is ApiError -> state.update { it.copy(error = r.message) }
                else -> Unit
            }
        }
    }

    /**
     * Either outcome clears launchingSlug; success stores the launch URL and the game, failure the
     * message. No embed mode is asked for, so the server picks it.
     */
    suspend fun launchGame(game: GameDto) {
        when (val r = repo.stream(game.slug, null)) {
            is ApiSuccess -> state.update { it.copy(launchingSlug = null, gameId = r.data.url, game = game) }
            is ApiError -> state.update { it.copy(launchingSlug = null, error = r.message) }
            else -> Unit
        }
    }
}
