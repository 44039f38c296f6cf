/*
 * Puts sessionId, stageId and chainLevel, in that order, into a PlayGameRequest, either of the
 * last two possibly null, and plays gameId.
 */
package app.remote.api

import com.evmeto.live.data.remote.dto.PlayGameRequest

suspend fun GameRepository.playGameCall(
    gameId: String,
    sessionId: Long,
    stageId: Int?,
    chainLevel: Int?
) = api.playGame(gameId, PlayGameRequest(sessionId, stageId, chainLevel))
