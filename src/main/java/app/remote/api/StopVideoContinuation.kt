package app.remote.api

import com.evmeto.live.data.remote.dto.StopVideoRequest

/**
 * userId and disabled go in the request body; roomId is passed separately.
 */
suspend fun stopVideo(owner: RoomSyncRepository, roomId: Int, userId: Int, disabled: Boolean) =
        owner.api.stopVideo(roomId, StopVideoRequest(userId = userId, disabled = disabled))
