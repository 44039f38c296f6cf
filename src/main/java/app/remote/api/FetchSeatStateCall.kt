package app.remote.api

/**
 * Takes no identifiers and returns getPkLeaderboard's response typed as LiveStatusResponse.
 */
suspend fun fetchSeatStateCall(holder: StoreRepository): Response<LiveStatusResponse> =
    holder.api.getPkLeaderboard()
