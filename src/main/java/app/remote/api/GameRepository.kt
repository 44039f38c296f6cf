package app.remote.api

import api.GameApi
import app.network.safeApiCall
import com.evmeto.live.data.remote.dto.PlayGameRequest

class GameRepository(
    val api: GameApi,
) {
    /**
     * Both filters default to null; the live filter is never sent.
     */
    suspend fun load(first: String? = null, second: String? = null) = safeApiCall {
        api.getGames(first, second, null)
    }

    /** The launch URL of the game [slug]; a null [embed] leaves the embed mode out. */
    suspend fun stream(slug: String, embed: String?) = safeApiCall { api.launchGame(slug, embed) }

    suspend fun play(slug: String, bet: Long, roomId: Int?, guess: Int?) =
        safeApiCall { api.playGame(slug, PlayGameRequest(bet, roomId, guess)) }
}
