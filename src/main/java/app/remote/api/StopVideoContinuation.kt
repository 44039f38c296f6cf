package app.remote.api

import com.evmeto.live.data.remote.dto.StopVideoRequest

/**
 * streamId and audioOnly go in the request body; roomId is passed separately.
 */
suspend fun stopVideo(owner: RoomSyncRepository, roomId: Int, streamId: Int, audioOnly: Boolean) =
        owner.api.stopVideo(roomId, StopVideoRequest(streamId = streamId, audioOnly = audioOnly))
