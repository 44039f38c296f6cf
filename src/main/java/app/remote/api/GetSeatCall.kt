package app.remote.api

/**
 * Uses holder.homeApi rather than holder.api, and passes seatIndex straight to getPkMatches.
 */
suspend fun getSeatCall(holder: StoreRepository, seatIndex: Int): Response<LiveDiscoverResponse> =
    holder.homeApi.getPkMatches(seatIndex)
