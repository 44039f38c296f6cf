package app.remote.api

/**
 * Same getLiveRooms endpoint as loadPage, with the query q added.
 */
suspend fun LiveRoomRepository.searchRooms(q: String, page: Int): Response<ApiRes<List<LiveRoomDto>>> =
    api.getLiveRooms(q = q, page = page)
