/*
 * Removes a guest from a room, wrapping the optional target, which may be null, in a
 * GuestTargetRequest.
 */
package app.remote.api

import com.evmeto.live.data.remote.dto.GuestTargetRequest

class GuestTargetSuspendLambda1(private val service: RoomSyncRepository, private val roomId: Int, private val target: Int?) {
    suspend operator fun invoke() = service.api.removeGuest(roomId, GuestTargetRequest(target))
}
