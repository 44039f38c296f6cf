/*
 * Keeps one state flow for the create-room screen. Categories load once at construction, and
 * create() sets a creating flag, sends the request and clears the flag when the answer arrives. A
 * success stores the returned room id for the screen to act on, and an error stores its message
 * until clearError() drops it. On a 403 the ban status is refreshed; if that succeeds, the
 * session's block expiry can replace the message with a countdown and sets bannedUntil.
 */
package app.cylara

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.datastore.SessionRepository
import app.remote.api.AuthRepository
import app.remote.api.GuestTimerRepository
import app.remote.api.LiveRoomRepository
import app.remote.api.createCylaRa
import app.network.safeApiCall
import app.result.ApiError
import app.result.ApiSuccess
import app.util.formatTimeLeft
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * Loads the room categories and sends the create-audio-room request. A success
 * carries the new room id; a 403 is checked against the user's block.
 */
class CreateCylaRaViewModel(
    private val rooms: GuestTimerRepository,
    private val home: LiveRoomRepository,
    private val auth: AuthRepository,
    private val session: SessionRepository,
) : ViewModel() {
    private val _uiState = MutableStateFlow(CreateCylaRaUiState(emptyList(), false, null, null, null))
    val uiState: StateFlow<CreateCylaRaUiState> = _uiState

    /**
     * A failed category load leaves the list empty and sets no error; only an ApiSuccess is
     * applied.
     */
    init {
        viewModelScope.launch {
            val result = home.getCylaRaCategories()
            if (result is ApiSuccess) {
                _uiState.update { it.copy(categories = result.data) }
            }
        }
    }

    /** Drops the error once it has been shown. */
    fun clearError() {
        _uiState.update { it.copy(error = null) }
    }

    fun create(title: String, categoryId: Int?, type: Int) {
        // While a request is in flight, further calls return at once, so a double tap sends only
        // one request.
        if (_uiState.value.creating) return
        _uiState.update { it.copy(creating = true) }
        viewModelScope.launch {
            when (val result = safeApiCall { rooms.createCylaRa(title, categoryId, type) }) {
                is ApiSuccess -> {
                    val id = result.data.room.id
                    _uiState.update {
                        // An id of zero or below counts as missing even though the call succeeded,
                        // so the screen shows a retry message instead of getting a room id.
                        if (id > 0) it.copy(creating = false, createdRoomId = id)
                        else it.copy(creating = false, error = "The server did not return a room id. Please try again.")
                    }
                }
                is ApiError -> {
                    // creating is cleared and the server message shown before the ban lookup, so a
                    // slow or failed lookup still ends the spinner.
                    _uiState.update { it.copy(creating = false, error = result.message) }
                    if (result.code == 403) {
                        // A 403 may mean the user is blocked; look up when the block lifts.
                        if (auth.checkBanStatus() is ApiSuccess) {
                            val until = session.getExpiryTime()
                            // Without a stored expiry the server message stays. With one, a
                            // non-blank user id is appended in parentheses, with underscores shown
                            // as spaces.
                            val msg = if (until != null) {
                                val who = session.getUserId()
                                    ?.takeIf { !it.isBlank() }
                                    ?.replace('_', ' ')
                                    ?.let { " ($it)" }
                                    ?: ""
                                "You can't go live yet — ${formatTimeLeft(until)} left on your block$who."
                            } else result.message
                            _uiState.update { it.copy(error = msg, bannedUntil = until) }
                        }
                    }
                }
                else -> _uiState.update { it.copy(creating = false) }
            }
        }
    }
}
