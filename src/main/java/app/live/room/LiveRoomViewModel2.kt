package app.live.room

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.datastore.SessionRepository
import app.remote.api.AuthRepository
import app.remote.api.RoomSyncRepository
import app.remote.api.LiveRoomRepository
import app.result.ApiSuccess
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class LiveRoomViewModel2(
    internal val live: RoomSyncRepository,
    private val home: LiveRoomRepository,
    internal val session: SessionRepository,
    private val auth: AuthRepository
) : ViewModel() {
    /**
     * Starts with an empty list, false and all-null fields, so nothing shows as blocked until
     * refreshBlockState runs.
     */
    internal val uiState = MutableStateFlow(GoLiveUiState(emptyList(), false, null, null, null, null))
    val state: StateFlow<GoLiveUiState> = uiState

    init {
        // Block state is loaded once, when the view model is created.
        viewModelScope.launch { refreshBlockState() }
    }

    internal suspend fun refreshBlockState() {
        // Stored expiry and reason are copied only after the ban check succeeds; on an error,
        // state is left unchanged.
        if (auth.checkBanStatus() is ApiSuccess) {
            uiState.update { current ->
                current.copy(
                    bannedUntil = session.getExpiryTime(),
                    banReason = session.getUserId()
                )
            }
        }
    }

    init {
        // The categories a host picks from; on a failure the list stays empty and the room goes without one.
        viewModelScope.launch {
            val result = home.getCylaRaCategories()
            if (result is ApiSuccess) uiState.update { it.copy(categories = result.data.map { category -> category to false }) }
        }
    }

    /** Chooses [categoryId] as the room's category (the only one chosen), or none when it was already chosen. */
    fun selectCategory(categoryId: Int) {
        uiState.update { state ->
            state.copy(categories = state.categories.map { (category, chosen) -> category to (category.id == categoryId && !chosen) })
        }
    }

    /** Sets up a video room titled [title] in the chosen category; a success leaves the room's id in createdRoomId. */
    fun create(title: String) {
        val categoryId = uiState.value.categories.firstOrNull { it.second }?.first?.id
        uiState.update { it.copy(creating = true, error = null) }
        viewModelScope.launch { createRoomCoroutine(title, "video", categoryId) }
    }

    private companion object
}
