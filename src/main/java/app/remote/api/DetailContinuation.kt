package app.remote.api

/**
 * id is forwarded unchanged; failures surface only through the Response.
 */
suspend fun RoomSyncRepository.getLiveRoom(id: Int): Response<ApiRes<LiveRoomDto>> = api.getLiveRoom(id)
