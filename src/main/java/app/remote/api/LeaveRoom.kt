package app.remote.api

import app.network.safeApiCall
import app.result.ApiResult
import kotlinx.serialization.json.JsonObject

/** Leaves the party room [roomId] on the server; a failure comes back as an ApiError, never thrown. */
suspend fun GuestTimerRepository.leaveRoom(roomId: Int): ApiResult<JsonObject> = safeApiCall { api.leaveCylaRa(roomId) }
