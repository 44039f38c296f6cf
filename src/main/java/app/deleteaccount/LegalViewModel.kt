package app.deleteaccount

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.remote.api.LegalRepository
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

class LegalViewModel(
    internal val legal: LegalRepository
) : ViewModel() {

    internal val _uiState = MutableStateFlow(LegalUiState())
    val uiState: StateFlow<LegalUiState> = _uiState

    private var loadJob: Job? = null

    /**
     * Each call launches a separate fetch and cancels the earlier one, so only the latest
     * request sets the state.
     */
    fun load(which: LegalKind) {
        loadJob?.cancel()
        loadJob = viewModelScope.launch {
            loadLegalPage(which)
        }
    }
}
