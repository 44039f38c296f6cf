package app.remote.api

import api.GameApi
import util.runSuspend

class GameRepository(
    val api: GameApi,
) {
    /**
     * Both filters default to null; the third getGames argument is always false.
     */
    suspend fun runGameCall(first: String? = null, second: String? = null) = runSuspend {
        api.getGames(first, second, false)
    }
}
