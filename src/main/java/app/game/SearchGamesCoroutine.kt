package app.game

import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.State
import kotlinx.coroutines.flow.update

// Shows the pending text once, then clears it from the state.
suspend fun searchGamesCoroutine(
    state: State<GameListUiState>,
    searchRepository: SnackbarHostState,
    viewModel: GamesViewModel,
) {
    val term = state.value.pendingSearch ?: return
    searchRepository.showSnackbar(term)
    // Cleared after the hand-off so a rerun doesn't pass the same term again.
    viewModel._state.update { it.copy(pendingSearch = null) }
}
