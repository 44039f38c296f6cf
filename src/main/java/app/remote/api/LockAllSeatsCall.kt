/*
 * Passes liveId to lockAllSeats alongside a LockAllRequest that carries locked as its lock field,
 * and returns the JSON reply unparsed.
 */
package app.remote.api

import com.evmeto.live.data.remote.ApiResponse
import com.evmeto.live.data.remote.dto.LockAllRequest
import kotlinx.serialization.json.JsonObject

suspend fun lockAllSeatsCall(
    holder: GuestTimerRepository,
    liveId: Int,
    locked: Boolean,
): ApiResponse<JsonObject> = holder.api.lockAllSeats(liveId, LockAllRequest(lock = locked))
