package app.game

import com.evmeto.live.data.remote.dto.GameDto
import kotlinx.coroutines.CoroutineScope

/** Launches [game] through the games list's view model. */
class LaunchGameCoroutine(private val viewModel: GamesViewModel, private val game: GameDto) :
    suspend (CoroutineScope) -> Unit {
    /** The form compiled callers use; the continuation is the coroutine machinery's and unused here. */
    constructor(viewModel: GamesViewModel, game: GameDto, @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?) : this(viewModel, game)

    override suspend fun invoke(coroutineScope: CoroutineScope) {
        viewModel.launchGame(game)
    }
}
