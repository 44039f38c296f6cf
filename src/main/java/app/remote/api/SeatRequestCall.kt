/*
 * Calls lockSeat for one seat of a live, wrapping index in a SeatRequest and returning the JSON
 * response unparsed.
 */
package app.remote.api

import com.evmeto.live.data.remote.ApiResponse
import com.evmeto.live.data.remote.dto.SeatRequest
import kotlinx.serialization.json.JsonObject

suspend fun seatRequestCall(holder: GuestTimerRepository, liveId: Int, index: Int): ApiResponse<JsonObject> =
    holder.api.lockSeat(liveId, SeatRequest(index))
