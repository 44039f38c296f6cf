package app.remote.api

import com.evmeto.live.data.remote.ApiResponse
import com.evmeto.live.data.remote.dto.AgencyLevelSummaryDto

/**
 * No parameters; the caller reads status from the raw ApiResponse.
 */
suspend fun ApiHolder.getAgencyLevel(): ApiResponse<AgencyLevelSummaryDto> = api.getAgencyLevel()
