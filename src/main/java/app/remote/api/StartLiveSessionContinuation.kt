package app.remote.api

import api.HostApi
import com.evmeto.live.data.remote.dto.LiveSessionStartRequest

/**
 * Sends the room id unchanged in the start request.
 */
suspend fun startLiveSessionContinuation(api: HostApi, roomId: Int) =
    api.startLiveSession(LiveSessionStartRequest(roomId = roomId))
