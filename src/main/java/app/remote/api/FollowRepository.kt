package app.remote.api

import app.datastore.SessionRepository
import app.network.safeApiCall
import app.network.safePagedCall
import app.result.ApiError
import app.result.ApiLoading
import app.result.ApiResult
import app.result.ApiSuccess
import api.UserApi
import com.evmeto.live.data.remote.PagedResponse
import com.evmeto.live.data.remote.dto.FollowRowDto
import com.evmeto.live.data.remote.dto.ProfilePhotoRequest
import com.evmeto.live.data.remote.dto.SimpleUserDto
import com.evmeto.live.data.remote.dto.UpdateProfileRequest
import com.evmeto.live.data.remote.dto.UserDto

/**
 * Wraps UserApi calls on IO. Only resolveUser and createUserFromSession write to the session, and
 * only on success.
 */
class FollowRepository(
        val api: UserApi,
        val session: SessionRepository,
) {
    /**
     * Rows without a user are dropped, so a page can hold fewer items than the server's page.
     */
    suspend fun followers(userId: Int, page: Int): ApiResult<PagedResponse<SimpleUserDto>> =
            safePagedCall { RoomActionCall(this, userId, page)() }
                    .mapFollowPage()

    /**
     * Same mapping as followers, so null users are also dropped here.
     */
    suspend fun following(userId: Int, page: Int): ApiResult<PagedResponse<SimpleUserDto>> =
            safePagedCall { ReleaseSeatCall(this, userId, page)() }
                    .mapFollowPage()

/**
 * Same mapping as followers, so null users are also dropped here.
 */
suspend fun friends(userId: Int, page: Int): ApiResult<PagedResponse<SimpleUserDto>> =
            safePagedCall { RoomPageCall(this, userId, page)() }
                    .mapFollowPage()

    suspend fun fetchSingle(userId: Int): ApiResult<UserDto> =
            safeApiCall { FetchRoomCall(this, userId)() }

    /** Whether the signed-in user follows [userId], as that user's profile tells. */
    suspend fun isFollowing(userId: Int): ApiResult<Boolean> =
            when (val result = fetchSingle(userId)) {
                is ApiSuccess -> ApiSuccess(result.data.isFollowing)
                is ApiError -> result
                ApiLoading -> ApiLoading
            }

    /** On success, stores the given avatar in the session. */
    suspend fun resolveUser(avatar: String): ApiResult<UserDto> =
            safeApiCall { api.updateProfilePhoto(ProfilePhotoRequest(avatar)) }.also { result ->
                if (result is ApiSuccess) session.saveCredentials(null, avatar, null)
            }

    /** Saves the display name, bio, city, country and gender (null keeps one); on success, stores the returned user's name, avatar and country in the session. */
    suspend fun createUserFromSession(
            name: String,
            bio: String,
            city: String?,
            country: String?,
            gender: String? = null,
    ): ApiResult<UserDto> =
            safeApiCall { api.updateProfile(UpdateProfileRequest(name, bio, city, country, gender)) }
                    .also { result ->
                        if (result is ApiSuccess) {
                            // Saves the name, avatar and country from the server response, not
                            // from the request arguments.
                            session.saveCredentials(result.data.username, result.data.avatar, result.data.country)
                        }
                    }

    /**
     * [userId]'s visitors, page [page].
     */
    suspend fun visitors(userId: Int, page: Int): ApiResult<PagedResponse<SimpleUserDto>> =
            safePagedCall { fetchRangeContinuation(api, userId, page) }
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
                                data = page.data.mapNotNull { it.getUser() },
                                meta = page.meta,
                        )
                )
            }
            is ApiError -> this
            // Any other result state becomes ApiLoading.
            else -> ApiLoading
        }
}
