/*
 * Sends acceptGuest for a live with a GuestTargetRequest whose userId and seatNumber may each be
 * null, and seatIndex fills the seatNumber field.
 */
package app.remote.api

import com.evmeto.live.data.remote.ApiResponse
import com.evmeto.live.data.remote.dto.GuestTargetRequest
import kotlinx.serialization.json.JsonObject

suspend fun setGuestTargetCall(
    holder: RoomSyncRepository,
    liveId: Int,
    userId: Int?,
    seatIndex: Int?,
): ApiResponse<JsonObject> = holder.api.acceptGuest(
    liveId,
    GuestTargetRequest(userId = userId, seatNumber = seatIndex),
)
