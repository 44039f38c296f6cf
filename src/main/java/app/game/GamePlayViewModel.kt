/*
 * Runs one game round against the game and seat repositories. selectGame stores the game, resets
 * the bet to its minimum and clears the previous result and error, then fetches the coin balance
 * in the background. placeBet reads the bet and guess from that state, calls play, and writes the
 * new balance and the response, or the error text, back into _state, which observers read as
 * uiState. selectGame should run first, because placeBet sends whatever bet the state holds.
 */
package app.game

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.remote.api.GameRepository
import app.remote.api.SeatRepository
import app.result.ApiError
import app.result.ApiSuccess
import com.evmeto.live.data.remote.dto.GameDto
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class GamePlayViewModel(val games: GameRepository, val wallet: SeatRepository) : ViewModel() {
    val _state = MutableStateFlow(
        GamePlayUiState(
            game = null,
            bet = 0,
            guess = 0,
            balance = 0,
            playing = false,
            pending = null,
            result = null,
            error = null,
        ),
    )
    val uiState: StateFlow<GamePlayUiState> = _state

    /**
     * Set by selectGame and passed unchanged to every play call; it is null when the caller gives
     * none.
     */
    private var guess: Int? = null

    fun selectGame(game: GameDto, guess: Int?) {
        this.guess = guess
        _state.update { it.copy(game = game, bet = game.minBet, result = null, error = null) }
        // The balance loads asynchronously, and any non-success result leaves the old balance in
        // place.
        viewModelScope.launch {
            when (val r = wallet.load()) {
                is ApiSuccess -> _state.update { it.copy(balance = r.data.coinBalance) }
                else -> Unit
            }
        }
    }

    suspend fun placeBet(game: GameDto) {
        // The state's guess is sent only for games that need one; other games get null.
        val g = if (game.needsGuess) _state.value.guess else null
        when (val r = games.play(game.slug, _state.value.bet, guess, g)) {
            is ApiSuccess -> _state.update {
                // The response becomes pending and its newBalance replaces the balance; playing is
                // not touched on this path.
                it.copy(balance = r.data.newBalance, pending = r.data)
            }
            is ApiError -> _state.update { it.copy(playing = false, error = r.message) }
            else -> Unit
        }
    }
}
