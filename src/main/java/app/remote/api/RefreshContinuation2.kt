/*
 * Fetches the RTC token for a live room by liveId.
 */
package app.remote.api

import com.evmeto.live.data.remote.ApiResponse
import com.evmeto.live.data.remote.dto.RtcTokenDto

suspend fun RoomSyncRepository.getRtcToken(liveId: Int): ApiResponse<RtcTokenDto> = api.getRtcToken(liveId)
