package app.remote.api

import com.evmeto.live.data.remote.ApiResponse
import com.evmeto.live.data.remote.dto.LeaderboardEntryDto

/**
 * Takes no identifiers and returns getPkLeaderboard's response unchanged.
 */
suspend fun fetchSeatStateCall(holder: StoreRepository): ApiResponse<List<LeaderboardEntryDto>> =
    holder.api.getPkLeaderboard()
