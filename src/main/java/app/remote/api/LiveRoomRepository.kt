package app.remote.api

import api.HomeApi
import api.UserApi
import app.datastore.SessionRepository
import app.network.safeApiCall
import app.network.safeEmptyApiCall
import app.network.safePagedCall
import app.result.ApiError
import app.result.ApiResult
import app.result.ApiSuccess
import com.evmeto.live.data.remote.PagedResponse
import com.evmeto.live.data.remote.dto.HomePopupDto
import com.evmeto.live.data.remote.dto.LiveRoomDto
import kotlinx.coroutines.flow.first

/**
 * Live-room feed reads.
 */
class LiveRoomRepository(
    val api: HomeApi,
    val userApi: UserApi,
    private val session: SessionRepository,
) {

    /**
     * Live rooms whose host the signed-in user follows: the room page is
     * loaded and filtered by host id against the user's followings. An empty
     * followings set leaves the page unfiltered.
     */
    suspend fun loadFollowedRooms(page: Int): ApiResult<PagedResponse<LiveRoomDto>> {
        // With no stored user id, fails before any network call.
        val followingId = session.currentUserId() ?: return ApiError("Not signed in")

        // Followings pages are read until one is empty or adds no new ids.
        // A followings error aborts the load; any other non-success result ends the
        // followings read so far (none at all means no filtering).
        val followingIds = HashSet<Int>()
        var followingPage = 1
        while (true) {
            when (val followings = safePagedCall { userApi.getFollowing(followingId, followingPage) }) {
                is ApiSuccess -> {
                    val before = followingIds.size
                    followings.data.data.mapNotNullTo(followingIds) { it.followingId ?: it.following?.id }
                    if (followings.data.data.isEmpty() || followingIds.size == before) break
                    followingPage++
                }
                is ApiError -> return followings
                else -> break
            }
        }

        return when (val rooms = safePagedCall { api.getLiveRooms(null, null, page) }) {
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
        HomeTab.FOLLOWING -> loadFollowedRooms(page)
        HomeTab.EXPLORE -> safePagedCall { api.getTrendingRooms(page) }
        HomeTab.NEW -> safePagedCall { api.getLiveRooms(null, null, page) }
        HomeTab.NEARBY -> {
            // If reading the country throws, the rooms load with a null country.
            val country = runCatching { session.countryCode.first() }.getOrNull()
            safePagedCall { api.getLiveRooms(null, country, page) }
        }
    }

    suspend fun fetchHomePopup(): HomePopupDto? =
        safeApiCall { api.getPopup() }.let { if (it is ApiSuccess) it.data else null }

    suspend fun fetchBanners() = safeApiCall { api.getBanners() }

    /** The room categories a host picks from when creating a room. */
    suspend fun getCylaRaCategories() = safeApiCall { api.getCategories() }

    suspend fun markPopupShown(id: Int) = safeEmptyApiCall { api.markPopupSeen(id) }
}
