/*
 * Sets a user's muted flag on a seat; seatId is passed separately, while userId and muted travel
 * together in a MuteUserRequest.
 */
package app.remote.api

import com.evmeto.live.data.remote.dto.MuteUserRequest

class MuteUserSuspendLambda(private val service: RoomSyncRepository, private val seatId: Int, private val userId: Int, private val muted: Boolean) {
    suspend operator fun invoke() = service.api.muteUser(seatId, MuteUserRequest(userId, muted))
}
