package app.remote.api

import api.ProofApi
import network.safeApiCall

class SeatRepository(val api: ProofApi) {
    /**
     * safeApiCall wraps getSchedule, so callers get a Result, not a raw Response.
     */
    suspend fun load(): Result<ScheduleResponse> = safeApiCall { api.getSchedule() }
}
