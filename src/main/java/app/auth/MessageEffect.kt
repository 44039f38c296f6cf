/*
 * Shows label's current successMessage in the snackbar host and then calls clearFeedback on the
 * AuthViewModel; nothing happens while that message is null.
 */
package app.auth

import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.State
import kotlinx.coroutines.CoroutineScope

class MessageEffect(
    val label: State<UiState>,
    val tokenService: SnackbarHostState,
    val onDone: AuthViewModel
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val message = label.value.successMessage
        if (message != null) {
            tokenService.showSnackbar(message)
            // Reached only after the snackbar is dismissed, because showSnackbar suspends until
            // then.
            onDone.clearFeedback()
        }
    }
}
