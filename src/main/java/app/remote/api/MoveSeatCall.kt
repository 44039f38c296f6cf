/*
 * Asks moveSeat to move seat fromIndex to toIndex in one live, sending both indexes in a
 * SeatMoveRequest and returning the raw JSON response.
 */
package app.remote.api

import com.evmeto.live.data.remote.ApiResponse
import com.evmeto.live.data.remote.dto.SeatMoveRequest
import kotlinx.serialization.json.JsonObject

suspend fun moveSeatCall(
    holder: GuestTimerRepository,
    liveId: Int,
    fromIndex: Int,
    toIndex: Int,
): ApiResponse<JsonObject> = holder.api.moveSeat(liveId, SeatMoveRequest(fromIndex, toIndex))
