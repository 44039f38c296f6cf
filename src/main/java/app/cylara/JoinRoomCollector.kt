package app.cylara

import app.network.safeApiCall
import app.remote.api.registerUserCall
import androidx.lifecycle.viewModelScope
import app.result.ApiResult
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/** Registers a call for [userId] in the current room; a failure is put into the UI state, then the room is reloaded. */
fun CylaRaViewModel.registerUserCall(userId: Int) = viewModelScope.launch {
    val result = safeApiCall { repository.registerUserCall(roomId, userId) }
    // A failure is kept in actionError, and the room is refreshed after success and failure alike.
    if (result is ApiResult.Error) {
        state.update { it.copy(toast = result.message) }
    }
    refreshRoom()
}
