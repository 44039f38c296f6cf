package app.remote.api

import app.datastore.SessionRepository
import app.network.runOnIo
import app.network.runPagedOnIo
import app.result.ApiError
import app.result.ApiLoading
import app.result.ApiResult
import app.result.ApiSuccess
import api.UserApi
import com.evmeto.live.data.remote.PagedResponse
import com.evmeto.live.data.remote.dto.FollowRowDto
import com.evmeto.live.data.remote.dto.SimpleUserDto
import com.evmeto.live.data.remote.dto.UserDto

/**
 * Wraps UserApi calls on IO. Only resolveUser and createUserFromSession write to the session, and
 * only on success.
 */
class FollowRepository(
        private val api: UserApi,
        private val session: SessionRepository,
) {
    /**
     * Rows without a user are dropped, so a page can hold fewer than limit items.
     */
    suspend fun fetchFollowers(page: Int, limit: Int): ApiResult<PagedResponse<SimpleUserDto>> =
            runPagedOnIo { fetchFollowersCall(api, page, limit) }
                    .mapFollowPage()

    /**
     * Same mapping as followers, so null users are also dropped here.
     */
    suspend fun fetchFollowing(page: Int, limit: Int): ApiResult<PagedResponse<SimpleUserDto>> =
            runPagedOnIo { fetchFollowingCall(api, page, limit) }
                    .mapFollowPage()

/**
 * Same mapping as followers, so null users are also dropped here.
 */
suspend fun fetchBlocked(page: Int, limit: Int): ApiResult<PagedResponse<SimpleUserDto>> =
            runPagedOnIo { fetchBlockedCall(api, page, limit) }
                    .mapFollowPage()

    suspend fun fetchSingle(userId: Int): ApiResult<UserDto> =
            runOnIo { fetchSingleCall(api, userId) }

    /** On success, stores the given avatar in the session. */
    suspend fun resolveUser(avatar: String): ApiResult<UserDto> =
            runOnIo { resolveUserCall(api, avatar) }.also { result ->
                if (result is ApiSuccess) session.saveCredentials(null, avatar, null)
            }

    /** On success, stores the returned user's name, avatar and country in the session. */
    suspend fun createUserFromSession(
            sessionId: String,
            sessionCreatedAt: String,
            deviceId: String,
            advertisingId: String,
    ): ApiResult<UserDto> =
            runOnIo { createUserFromSessionCall(api, sessionId, sessionCreatedAt, deviceId, advertisingId) }
                    .also { result ->
                        if (result is ApiSuccess) {
                            // Saves the name, avatar and country from the server response, not
                            // from the request arguments.
                            session.saveCredentials(result.data.username, result.data.avatar, result.data.country)
                        }
                    }

    /**
     * Page and limit are passed as the from and to bounds of the visitors call.
     */
    suspend fun fetchRequests(page: Int, limit: Int): ApiResult<PagedResponse<SimpleUserDto>> =
            runPagedOnIo { fetchRangeContinuation(api, page, limit) }
                    .mapFollowPage()

/**
 * Keeps success, message and meta, and drops rows whose user is null. Errors pass through
 * unchanged.
 */
private fun ApiResult<PagedResponse<FollowRowDto>>.mapFollowPage(): ApiResult<PagedResponse<SimpleUserDto>> =
        when (this) {
            is ApiSuccess -> {
                val page = data
                ApiSuccess(
                        PagedResponse(
                                success = page.success,
                                message = page.message,
                                data = page.data.mapNotNull { it.user },
                                meta = page.meta,
                        )
                )
            }
            is ApiError -> this
            // Any other result state becomes ApiLoading.
            else -> ApiLoading
        }
}
