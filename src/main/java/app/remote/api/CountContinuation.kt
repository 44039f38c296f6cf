package app.remote.api

/**
 * limit is forwarded unchanged, with no range check on this side.
 */
suspend fun LiveRoomRepository.getTrendingRooms(limit: Int): Response<ApiRes<List<LiveRoomDto>>> = api.getTrendingRooms(limit)
