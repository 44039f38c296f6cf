package app.deleteaccount

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.remote.api.LegalRepository
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

class LegalViewModel(
    internal val legal: LegalRepository
) : ViewModel() {

    internal val _uiState = MutableStateFlow(LegalUiState())
    val uiState: StateFlow<LegalUiState> = _uiState

    /**
     * Each call launches a separate fetch and earlier ones are not cancelled, so whichever
     * finishes last sets the state.
     */
    fun load(which: LegalKind) {
        viewModelScope.launch {
            loadLegalPage(which)
        }
    }
}
