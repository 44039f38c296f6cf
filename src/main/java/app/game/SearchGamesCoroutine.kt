package app.game

import A0.l1_2
import kotlinx.coroutines.flow.update
import w0.Q2_2

// Shows the pending text once, then clears it from the state.
suspend fun searchGamesCoroutine(
    state: l1_2<GameListUiState>,
    searchRepository: Q2_2,
    viewModel: GamesViewModel,
) {
    val term = state.value.pendingSearch ?: return
    searchRepository.b(term)
    // Cleared after the hand-off so a rerun doesn't pass the same term again.
    viewModel._state.update { it.copy(pendingSearch = null) }
}
