package app.earnings.ui

import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.State

/** Shows the current error, if any, as a snackbar and then resets the view model. */
suspend fun RewardsErrorDismissCoroutine(
    state: State<HostRewardsUiState>,
    snackbarHostState: SnackbarHostState,
    viewModel: HostTasksViewModel,
) {
    val error = state.value.error
    if (error != null) {
        // The reset waits for the snackbar to close, since showSnackbar suspends until then.
        snackbarHostState.showSnackbar(error)
        viewModel.reset()
    }
}
