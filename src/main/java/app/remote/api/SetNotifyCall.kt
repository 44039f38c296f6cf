/*
 * Queries getGames with senderEmail and message, where read true sends 1 and read false sends
 * null.
 */
package app.remote.api

import com.evmeto.live.data.remote.ApiResponse
import com.evmeto.live.data.remote.dto.GameDto

suspend fun setNotifyCall(
    holder: GameRepository,
    senderEmail: String,
    message: String,
    read: Boolean,
): ApiResponse<List<GameDto>> = holder.api.getGames(senderEmail, message, if (read) 1 else null)
