/*
 * Shows the pending error in a snackbar, then clears it from the view model's state.
 */
package app.profile.edit

import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.State
import kotlinx.coroutines.flow.update

internal class ClearErrorJob(
    private val uiState: State<EditProfileUiState>,
    private val sessionRepository: SnackbarHostState,
    private val viewModel: MediaUsersViewModel,
) {
    suspend fun run() {
        val error = uiState.value.error ?: return
        sessionRepository.showSnackbar(error)
        // Runs only after showSnackbar returns, once the snackbar is dismissed.
        viewModel.mutableState.update { it.copy(error = null) }
    }
}
