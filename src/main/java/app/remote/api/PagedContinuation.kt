package app.remote.api

/**
 * Uses the same endpoint as searchRooms, setting only page by name.
 */
suspend fun LiveRoomRepository.loadPage(page: Int): Response<ApiRes<List<LiveRoomDto>>> =
    api.getLiveRooms(page = page)
