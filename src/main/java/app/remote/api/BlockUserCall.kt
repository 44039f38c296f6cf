/*
 * Passes appId and code to the holder's launchGame and returns its response as is.
 */
package app.remote.api

import com.evmeto.live.data.remote.ApiResponse
import com.evmeto.live.data.remote.dto.GameLaunchDto

suspend fun blockUserCall(holder: GameRepository, appId: String, code: String): ApiResponse<GameLaunchDto> =
    holder.api.launchGame(appId, code)
