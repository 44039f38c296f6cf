package app.earnings.ui

import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.State

/** Shows the current toast, if any, as a snackbar and then resets the view model. */
suspend fun RewardsToastDismissCoroutine(
    state: State<HostRewardsUiState>,
    snackbarHostState: SnackbarHostState,
    viewModel: HostTasksViewModel,
) {
    val toast = state.value.toast
    if (toast != null) {
        // showSnackbar suspends until the snackbar is dismissed, so reset runs only afterwards.
        snackbarHostState.showSnackbar(toast)
        viewModel.reset()
    }
}
