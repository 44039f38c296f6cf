package app.remote.api

/**
 * liveId is passed to getPkMatch, and the response is returned unchanged.
 */
suspend fun leaveSeatCall(holder: StoreRepository, liveId: Int): Response<LiveStatusResponse> =
    holder.api.getPkMatch(liveId)
