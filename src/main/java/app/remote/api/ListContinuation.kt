/*
 * Logs out through the API; the reply body is untyped JSON.
 */
package app.remote.api

import com.evmeto.live.data.remote.ApiResponse
import kotlinx.serialization.json.JsonObject

suspend fun AuthRepository.callLogout(): ApiResponse<JsonObject> = api.logout()
