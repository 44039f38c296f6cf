/*
 * Wraps liveId and status in a LiveEndRequest, sends it through endLive and returns the LiveBanDto
 * response as is.
 */
package app.remote.api

import com.evmeto.live.data.remote.ApiResponse
import com.evmeto.live.data.remote.dto.LiveBanDto
import com.evmeto.live.data.remote.dto.LiveEndRequest

suspend fun liveEndCall(holder: RoomSyncRepository, liveId: Int, status: String): ApiResponse<LiveBanDto> =
    holder.api.endLive(LiveEndRequest(liveId, status))
