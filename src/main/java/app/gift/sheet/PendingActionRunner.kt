/*
 * Reads the error from the held GiftScreenState; when present, showSnackbar suspends until the
 * snackbar is dismissed, and only then is clearError called on the view model.
 */
package app.gift.sheet

import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.State

class PendingActionRunner(
    private val stateHolder: State<*>,
    private val repository: SnackbarHostState,
    private val onComplete: GiftStoreViewModel,
) {
    // Shows the pending message once, then clears it
    suspend fun run() {
        val handle = (stateHolder.value as GiftScreenState).error
        if (handle != null) {
            repository.showSnackbar(handle)
            onComplete.clearError()
        }
    }
}
