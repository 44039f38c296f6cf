/*
 * Reports a live room: reason and details travel together in one ReportRequest body, and the reply
 * is untyped JSON.
 */
package app.remote.api

import com.evmeto.live.data.remote.ApiResponse
import com.evmeto.live.data.remote.dto.ReportRequest
import kotlinx.serialization.json.JsonObject

suspend fun RoomSyncRepository.reportLive(id: Int, reason: String, details: String): ApiResponse<JsonObject> =
    api.reportLive(id, ReportRequest(reason, details))
