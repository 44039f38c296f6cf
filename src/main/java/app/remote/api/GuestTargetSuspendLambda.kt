/*
 * Rejects a guest in a room; both optional targets go into one GuestTargetRequest, and either may
 * be null.
 */
package app.remote.api

import com.evmeto.live.data.remote.dto.GuestTargetRequest

class GuestTargetSuspendLambda(private val service: RoomSyncRepository, private val roomId: Int, private val targetA: Int?, private val targetB: Int?) {
    suspend operator fun invoke() = service.api.rejectGuest(roomId, GuestTargetRequest(targetA, targetB))
}
