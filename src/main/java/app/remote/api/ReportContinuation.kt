package app.remote.api

import com.evmeto.live.data.remote.dto.ReportRequest

/**
 * Reason and details are wrapped in a ReportRequest for room id.
 */
suspend fun RoomSyncRepository.reportLive(id: Int, reason: String, details: String): Response<ApiRes<Unused>> =
    api.reportLive(id, ReportRequest(reason, details))
