/*
 * Suspend callable that, when the UI state carries an error message, shows it in the snackbar and
 * then clears the feedback in the view model.
 */
package app.auth

import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.State
import kotlinx.coroutines.CoroutineScope

internal class SignInLoginEffect(
    private val uiState: State<UiState>,
    private val snackbarHostState: SnackbarHostState,
    private val viewModel: AuthViewModel,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(coroutineScope: CoroutineScope) {
        val idToken = uiState.value.errorMessage
        if (idToken != null) {
            snackbarHostState.showSnackbar(idToken)
            // Runs only after showSnackbar resumes, which happens once the snackbar is dismissed
            // or times out.
            viewModel.clearFeedback()
        }
    }
}
