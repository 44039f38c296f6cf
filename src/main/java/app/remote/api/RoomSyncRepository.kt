package app.remote.api

import api.LiveApi
import com.evmeto.live.data.remote.dto.RoomSync
import com.evmeto.live.data.remote.dto.parseRoomSync
import app.network.safeApiCall
import app.result.ApiResult

class RoomSyncRepository(
    val api: LiveApi
) {
    suspend fun getRoomSync(
        roomId: Int,
        afterId: Int? = null,
        beforeId: Int? = null,
        includeChats: Boolean = true
    ): ApiResult<RoomSync> =
        when (val raw = safeApiCall { api.syncLive(roomId, afterId, beforeId, if (includeChats) null else 0) }) {
            is ApiResult.Success -> ApiResult.Success(parseRoomSync(raw.data))
            is ApiResult.Error -> raw
            is ApiResult.Loading -> raw
        }
}
