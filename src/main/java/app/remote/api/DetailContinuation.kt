/*
 * Fetches one live room by id, returning the raw envelope.
 */
package app.remote.api

import com.evmeto.live.data.remote.ApiResponse
import com.evmeto.live.data.remote.dto.LiveRoomDto

suspend fun RoomSyncRepository.getLiveRoom(id: Int): ApiResponse<LiveRoomDto> = api.getLiveRoom(id)
