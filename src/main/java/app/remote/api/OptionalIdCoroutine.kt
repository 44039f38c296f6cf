package app.remote.api

/** Fetches live room messages, passing the optional [since] value through unchanged. */
internal suspend fun RoomSyncRepository.optionalIdCoroutine(
    roomId: Int,
    since: Int?
) = api.getLiveMessages(roomId, since)
