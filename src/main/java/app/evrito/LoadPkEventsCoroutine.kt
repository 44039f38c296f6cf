/*
 * Loads the seat state, then the PK events, one after the other. Only the first request clears
 * loading or sets an error, while a failed events request leaves events unchanged.
 */
package app.evrito

import app.result.ApiError
import app.result.ApiSuccess
import kotlinx.coroutines.flow.update

internal suspend fun PkMatchmakingViewModel.loadPkEvents() {
    when (val seats = repository.fetchSeatState()) {
        is ApiSuccess -> uiState.update { it.copy(leaderboard = seats.data, loading = false) }
        is ApiError -> uiState.update { it.copy(loading = false, error = seats.message) }
        else -> Unit
    }
    when (val hosts = repository.fetchPkEvents()) {
        is ApiSuccess -> uiState.update { it.copy(events = hosts.data) }
        is ApiError -> Unit
        else -> Unit
    }
}
