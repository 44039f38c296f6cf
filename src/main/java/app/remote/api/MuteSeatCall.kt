/*
 * Sets one seat's mute flag: seatIndex and muted go into a SeatMuteRequest, which is passed with
 * liveId to muteSeat, and the raw JSON reply is returned.
 */
package app.remote.api

import com.evmeto.live.data.remote.ApiResponse
import com.evmeto.live.data.remote.dto.SeatMuteRequest
import kotlinx.serialization.json.JsonObject

suspend fun muteSeatCall(
    holder: GuestTimerRepository,
    liveId: Int,
    seatIndex: Int,
    muted: Boolean,
): ApiResponse<JsonObject> = holder.api.muteSeat(liveId, SeatMuteRequest(seatIndex, muted))
