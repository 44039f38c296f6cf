package app.remote.api

import com.evmeto.live.data.remote.ApiResponse
import kotlinx.serialization.json.JsonObject

/**
 * Takes no identifiers and returns the whole payload of getMyGuestRewards.
 */
suspend fun leaveLiveCall(holder: GuestTimerRepository): ApiResponse<JsonObject> =
    holder.api.getMyGuestRewards()
