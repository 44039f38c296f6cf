/*
 * Wraps sessionId in a LiveSessionEndRequest and returns the endLiveSession response as Any.
 */
package app.remote.api

import com.evmeto.live.data.remote.dto.LiveSessionEndRequest

suspend fun endLiveSessionSuspend(owner: HostRepository, sessionId: String): Any {
    return owner.api.endLiveSession(LiveSessionEndRequest(sessionId))
}
