/*
 * Fetches trending live rooms, capped at limit, as one paged response.
 */
package app.remote.api

import com.evmeto.live.data.remote.PagedResponse
import com.evmeto.live.data.remote.dto.LiveRoomDto

suspend fun LiveRoomRepository.getTrendingRooms(limit: Int): PagedResponse<LiveRoomDto> = api.getTrendingRooms(limit)
