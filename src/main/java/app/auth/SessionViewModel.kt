/*
 * Decides at startup whether a session exists. The state starts as Initial, and a single launched
 * check moves it to Authenticated or Unauthenticated; nothing here changes it after that.
 */
package app.auth

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.remote.api.AuthRepository
import app.result.ApiSuccess
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

internal class SessionViewModel(private val repository: AuthRepository) : ViewModel() {

    private val _state = MutableStateFlow<SessionState>(SessionState.Initial)
    val state: StateFlow<SessionState> = _state

    init {
        viewModelScope.launch {
            // Without a saved token, no ban check is made.
            if (!repository.hasSavedToken()) {
                _state.value = SessionState.Unauthenticated
            } else {
                // Any result other than ApiSuccess, errors included, counts as unauthenticated.
                when (repository.checkBanStatus()) {
                    is ApiSuccess -> _state.value = SessionState.Authenticated
                    else -> _state.value = SessionState.Unauthenticated
                }
            }
        }
    }
}
