package app.cylara

import androidx.lifecycle.viewModelScope
import app.result.ApiResult
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/** Registers a call for [userId] in the current room; a failure is put into the UI state, then the room is reloaded. */
fun CylaRaViewModel.registerUserCall(userId: Int) = viewModelScope.launch {
    val result = repository.registerUserCall(roomId, userId)
    // A failure is kept in actionError, and the room is refreshed after success and failure alike.
    if (result is ApiResult.Error) {
        _state.update { it.copy(actionError = result.message) }
    }
    refreshRoom()
}
