package app.remote.api

import api.HomeApi
import api.UserApi
import app.datastore.SessionRepository
import app.result.ApiError
import app.result.ApiResult
import app.result.ApiSuccess
import com.evmeto.live.data.remote.PagedResponse
import com.evmeto.live.data.remote.dto.HomePopupDto
import com.evmeto.live.data.remote.dto.LiveRoomDto
import kotlinx.coroutines.flow.first
import network.awaitBlock
import network.awaitPagedBlock

/**
 * Live-room feed reads.
 */
class LiveRoomRepository(
    private val api: HomeApi,
    private val userApi: UserApi,
    private val session: SessionRepository,
) {

    /**
     * Live rooms whose host the signed-in user follows: the room page is
     * loaded and filtered by host id against the user's followings. An empty
     * followings set leaves the page unfiltered.
     */
    suspend fun loadFollowedRooms(page: Int): ApiResult<PagedResponse<LiveRoomDto>> {
        // With no stored token, fails before any network call.
        val followingId = session.readToken() ?: return ApiError("Not signed in")

        // A followings error aborts the load; any other non-success result means no filtering.
        val followingIds = when (val followings = awaitPagedBlock { userApi.loadFollowings(followingId) }) {
            is ApiSuccess -> followings.data.data.mapTo(HashSet()) { it.id }
            is ApiError -> return followings
            else -> emptySet<Int>()
        }

        return when (val rooms = awaitPagedBlock { api.loadLiveRooms(page) }) {
            is ApiSuccess -> {
                // Host id falls back to host?.id; rooms with neither are dropped unless
                // followingIds is empty.
                val onlyFollowed = rooms.data.data.filter { room ->
                    val hostId = room.hostId ?: room.host?.id
                    followingIds.isEmpty() || hostId in followingIds
                }
                // Page metadata is kept, so filtering may leave fewer items than a full page.
                ApiSuccess(rooms.data.copy(data = onlyFollowed))
            }
            else -> rooms
        }
    }

    suspend fun loadRoomsForTab(tab: HomeTab, page: Int) = when (tab) {
        HomeTab.Follow -> loadFollowedRooms(page)
        HomeTab.GoldMine -> awaitPagedBlock { api.loadRoomsByCount(page) }
        HomeTab.Trending -> awaitPagedBlock { api.loadPagedLiveRooms(page) }
        HomeTab.Search -> {
            // If reading the query throws, the search runs with a null query.
            val query = runCatching { session.searchQuery.first() }.getOrNull()
            awaitPagedBlock { api.searchLiveRooms(page, query) }
        }
    }

    suspend fun fetchHomePopup(): HomePopupDto? =
        awaitBlock { api.getHomePopup() }.let { if (it is ApiSuccess) it.data else null }
}
