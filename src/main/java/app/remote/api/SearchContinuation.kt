package app.remote.api

import com.evmeto.live.data.remote.PagedResponse
import com.evmeto.live.data.remote.dto.LiveRoomDto

/**
 * One page of the search/rooms endpoint for the query q.
 */
suspend fun LiveApiHolder2.searchRooms(q: String, page: Int): PagedResponse<LiveRoomDto> =
    api.searchRooms(q, page)
