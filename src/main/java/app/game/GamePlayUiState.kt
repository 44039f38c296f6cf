/*
 * Immutable state of one game round: the chosen game, bet and guess, coin balance, an in-flight
 * flag, and the latest result or error.
 */
package app.game

import com.evmeto.live.data.remote.dto.GameDto
import com.evmeto.live.data.remote.dto.GamePlayResultDto

data class GamePlayUiState(
    val game: GameDto?,
    val bet: Long,
    val guess: Int,
    val balance: Long,
    val playing: Boolean,
    val pending: GamePlayResultDto?,
    val result: GamePlayResultDto?,
    val error: String?,
) {
    /**
     * With no game this is false; otherwise the bet must lie within minBet..maxBet inclusive and
     * not exceed balance, for example min 10, max 100 and balance 50 allow 10 to 50.
     */
    fun canPlaceBet(): Boolean {
        val g = game ?: return false
        return g.isPlayable &&
            !playing &&
            bet in g.minBet..g.maxBet &&
            bet <= balance
    }
}
