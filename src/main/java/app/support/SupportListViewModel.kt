/*
 * Keeps the support ticket list in a state flow and fills it with the first page as soon as the
 * view model is built, and again on each loadTickets call. The UI reads readOnlyState while
 * loadTickets writes uiState.
 */
package app.support

import app.network.safePagedCall
import app.remote.api.AttachmentRepository
import app.remote.api.getSupportTickets
import app.result.ApiError
import app.result.ApiSuccess
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * ViewModel for the support ticket list screen; loads the first page of tickets when created.
 */
internal class SupportListViewModel(val support: AttachmentRepository) : ViewModel() {
    val uiState = MutableStateFlow(SupportListUiState(tickets = emptyList(), loading = true, error = null))
    val readOnlyState: StateFlow<SupportListUiState> = uiState

    init {
        loadTickets()
    }

    fun loadTickets() = viewModelScope.launch {
        // Setting loading and clearing the error first lets a retry hide the previous failure
        // while the request runs.
        uiState.update { it.copy(loading = true, error = null) }
        // Only page 1 is requested. A success replaces the whole list, while an error keeps the
        // old tickets and stores the message.
        when (val result = safePagedCall { support.getSupportTickets(1) }) {
            is ApiSuccess -> {
                val pageResponse = result.data
                uiState.update {
                    it.copy(
                        tickets = pageResponse.data,
                        loading = false
                    )
                }
            }

            is ApiError -> uiState.update {
                it.copy(
                    error = result.message,
                    loading = false
                )
            }
            else -> {}
        }
    }
}
