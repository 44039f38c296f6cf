/*
 * Holds one snapshot of a paged user list screen: its rows, the loading flags, the page position
 * and any error.
 */
package app.profile.edit

import com.evmeto.live.data.remote.dto.SimpleUserDto

data class FollowListUiState(
    val users: List<SimpleUserDto>,
    val loading: Boolean,
    val loadingMore: Boolean,
    val page: Int,
    val lastPage: Int,
    val error: String?,
)
