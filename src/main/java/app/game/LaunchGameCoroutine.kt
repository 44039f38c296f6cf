package app.game

import com.evmeto.live.data.remote.dto.GameDto
import kotlinx.coroutines.CoroutineScope

/** Launches [game] through the games list's view model. */
class LaunchGameCoroutine(private val viewModel: GamesViewModel, private val game: GameDto) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(coroutineScope: CoroutineScope) {
        viewModel.launchGame(game)
    }
}
