package app.remote.api

import app.network.safeApiCall
import app.result.ApiResult
import com.evmeto.live.data.remote.dto.CylaRaSessionDto

/** Enters the party room [roomId] as a listener (audio-room/{id}/join): the room, its seats and audio credentials. */
suspend fun GuestTimerRepository.joinAsAudience(roomId: Int): ApiResult<CylaRaSessionDto> = safeApiCall { api.joinCylaRa(roomId) }
