/*
 * Loads banners, a one-time popup and paged room lists from the repository into a single state
 * flow for the home screen. Tab switches and refreshes restart at page one through one tracked
 * job, while next-page loads append. After each room load, incomplete host profiles are enriched
 * in separate coroutines and patched in by host id.
 */
package app.home

import app.remote.api.HomeTab
import app.remote.api.LiveRoomRepository
import app.remote.api.UserResolver
import app.result.ApiError
import app.result.ApiSuccess
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class HomeViewModel(
    private val repo: LiveRoomRepository,
    private val profiles: UserResolver,
) : ViewModel() {

    internal val _uiState = MutableStateFlow(HomeUiState(
        banners = emptyList(),
        tab = HomeTab.EXPLORE,
        rooms = emptyList(),
        popup = null,
        loading = true,
        refreshing = false,
        loadingMore = false,
        error = null,
        page = 1,
        lastPage = 1,
    ))
    val uiState = _uiState.asStateFlow()

    /**
     * Lets a tab switch or refresh cancel the running room load; host enrichment coroutines are
     * launched on viewModelScope, not inside this job, so they are not cancelled with it.
     */
    private var loadJob: Job? = null

    init {
        viewModelScope.launch { loadBanners() }
        viewModelScope.launch {
            repo.fetchHomePopup()?.let { popup ->
                _uiState.update { it.copy(popup = popup) }
                repo.markPopupShown(popup.id)
            }
        }
        selectTab(HomeTab.EXPLORE)
    }

    fun selectTab(tab: HomeTab) {
        // A repeat selection of the tab whose load is still running is ignored; any other call
        // cancels and reloads from page one.
        if (loadJob?.isActive == true && _uiState.value.tab == tab) return
        loadJob?.cancel()
        _uiState.update { it.copy(tab = tab, rooms = emptyList(), loading = true, error = null, page = 1) }
        loadJob = viewModelScope.launch { loadRooms(tab, page = 1, append = false) }
    }

    fun loadNextPage() {
        val state = _uiState.value
        // Skips while any load runs or the last page is reached: page 3 of lastPage 3 stops here,
        // while page 2 requests page 3.
        if (state.loading || state.loadingMore || state.refreshing || state.page >= state.lastPage) return

        _uiState.update { it.copy(loadingMore = true) }
        loadJob = viewModelScope.launch {
            loadRooms(state.tab, page = state.page + 1, append = true)
        }
    }

    fun dismissPopup() {
        _uiState.update { it.copy(popup = null) }
    }

    fun refresh() {
        // Rooms stay visible while refreshing and are replaced only when the page-one result
        // arrives.
        _uiState.update { it.copy(refreshing = true, error = null) }
        viewModelScope.launch { loadBanners() }
        loadJob?.cancel()
        loadJob = viewModelScope.launch { loadRooms(_uiState.value.tab, page = 1, append = false) }
    }

    private suspend fun loadBanners() {
        val result = repo.fetchBanners()
        if (result is ApiSuccess) {
            _uiState.update { it.copy(banners = result.data) }
        }
    }

    internal suspend fun loadRooms(tab: HomeTab, page: Int, append: Boolean) {
        when (val result = repo.loadRoomsForTab(tab, page)) {
            is ApiSuccess -> {
                // Only video and multi-guest rooms are shown.
                val rooms = result.data.data.filter {
                    it.type == "video" || it.type == "multi_guest"
                }
                // Without paging metadata both values fall back to the requested page, so page
                // equals lastPage and further next-page loads stop.
                _uiState.update {
                    it.copy(
                        rooms = if (append) it.rooms + rooms else rooms,
                        loading = false,
                        refreshing = false,
                        loadingMore = false,
                        error = null,
                        page = result.data.meta?.currentPage ?: page,
                        lastPage = result.data.meta?.lastPage ?: page,
                    )
                }
                // Each distinct host without a complete profile is enriched once, even if it hosts
                // several rooms.
                rooms.mapNotNull { it.host }
                    .distinctBy { it.id }
                    .filterNot { profiles.hasCompleteProfile(it) }
                    .forEach { host ->
                        viewModelScope.launch {
                            val enriched = profiles.enrichUser(host)
                            // Reference check: only a different object from enrichUser updates
                            // state, applied to every current room with that host id.
                            if (enriched !== host) {
                                _uiState.update {
                                    it.copy(rooms = it.rooms.map { room ->
                                        if (room.host?.id == host.id) room.copy(host = enriched) else room
                                    })
                                }
                            }
                        }
                    }
            }
            is ApiError -> _uiState.update {
                // Append failures keep the existing rooms and show no error; only page-one loads
                // surface the message.
                it.copy(loading = false, refreshing = false, loadingMore = false,
                    error = if (append) null else result.message)
            }
            else -> Unit
        }
    }
}
