/*
 * Holds one immutable snapshot of the home screen: banners, selected tab, filtered rooms, optional
 * popup, load flags, error and paging position.
 */
package app.home

import app.remote.api.HomeTab
import com.evmeto.live.data.remote.dto.HomePopupDto
import com.evmeto.live.data.remote.dto.LiveRoomDto

data class HomeUiState(
    val banners: List<Any>,
    val tab: HomeTab,
    val rooms: List<LiveRoomDto>,
    val popup: HomePopupDto?,
    val loading: Boolean,
    val refreshing: Boolean,
    val loadingMore: Boolean,
    val error: String?,
    val page: Int,
    val lastPage: Int,
)
