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

    private companion object
}
