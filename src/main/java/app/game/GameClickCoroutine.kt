package app.game

import com.evmeto.live.data.remote.dto.GameDto
import kotlinx.coroutines.CoroutineScope

/** Launches [game] through the room games sheet's view model. */
class GameClickCoroutine(private val viewModel: GameClickCallback, private val game: GameDto) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(coroutineScope: CoroutineScope) {
        viewModel.launchGame(game)
    }
}
