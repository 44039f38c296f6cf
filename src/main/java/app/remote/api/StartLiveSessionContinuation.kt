package app.remote.api

import api.HostApi
import com.evmeto.live.data.remote.dto.LiveSessionStartRequest

/**
 * Sends the elapsed seconds unchanged in the start request.
 */
suspend fun startLiveSessionContinuation(api: HostApi, elapsedSeconds: Int) =
    api.startLiveSession(LiveSessionStartRequest(elapsedSeconds = elapsedSeconds))
