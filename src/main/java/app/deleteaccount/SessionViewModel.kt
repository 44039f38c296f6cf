/*
 * Session state starts as null. Creation and each reload launch LoadHostStatusAction for this view
 * model in viewModelScope, so the work stops when the view model is cleared. Reload does not
 * cancel a running load, so two may overlap.
 */
package app.deleteaccount

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.remote.api.AuthRepository
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

class SessionViewModel(
    internal val auth: AuthRepository
) : ViewModel() {

    internal val _uiState = MutableStateFlow<SessionUiState?>(null)
    val uiState: StateFlow<SessionUiState?> = _uiState

    init {
        viewModelScope.launch {
            LoadHostStatusAction(this@SessionViewModel)
        }
    }

    /** Loads the signed-in session's profile again, as at the start. */
    fun reload() {
        viewModelScope.launch { LoadHostStatusAction(this@SessionViewModel) }
    }
}
