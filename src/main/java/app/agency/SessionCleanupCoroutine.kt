/*
 * Runs in a coroutine that shows the manager state's error and then its info message as snackbars,
 * calling onMessageShown after each one. showSnackbar suspends until the snackbar is dismissed,
 * and the state is read again before the info check, so that check sees any update made in
 * between.
 */
package app.agency

import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.State
import kotlinx.coroutines.CoroutineScope

internal class SessionCleanupCoroutine internal constructor(
    private val stateHolder: State<*>,
    private val service: SnackbarHostState,
    private val job: AgencyBrowseHost,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(p1: CoroutineScope) {
        val message = (stateHolder.value as AgencyManagerUiState).error
        if (message != null) {
            service.showSnackbar(message)
            job.onMessageShown()
        }
        val notice = (stateHolder.value as AgencyManagerUiState).info
        if (notice != null) {
            service.showSnackbar(notice)
            job.onMessageShown()
        }
    }
}
