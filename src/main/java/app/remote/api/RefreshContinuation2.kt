package app.remote.api

/**
 * liveId is passed unchanged; token handling is left to the caller.
 */
suspend fun RoomSyncRepository.getRtcToken(liveId: Int): Response<ApiRes<RtcTokenResponse>> = api.getRtcToken(liveId)
