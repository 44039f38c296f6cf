package app.remote.api

import com.evmeto.live.data.remote.PagedResponse
import com.evmeto.live.data.remote.dto.LiveRoomDto

/**
 * Uses the same endpoint as searchRooms, setting only page.
 */
suspend fun LiveRoomRepository.loadPage(page: Int): PagedResponse<LiveRoomDto> =
    api.getLiveRooms(null, null, page)
