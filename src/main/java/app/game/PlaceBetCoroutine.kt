package app.game

import com.evmeto.live.data.remote.dto.GameDto
import kotlinx.coroutines.CoroutineScope

/** Places the current bet on [game] through the play view model. */
class PlaceBetCoroutine(private val game: GameDto, private val viewModel: GamePlayViewModel) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(coroutineScope: CoroutineScope) {
        viewModel.placeBet(game)
    }
}
