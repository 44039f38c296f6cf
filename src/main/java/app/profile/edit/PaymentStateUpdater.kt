/*
 * Shows the held state's pending toast as a snackbar, then clears it through the view model so the
 * same message is not shown twice.
 */
package app.profile.edit

import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.State
import kotlinx.coroutines.flow.update

class PaymentStateUpdater(
    private val stateHolder: State<ProfileUiState>,
    private val repository: SnackbarHostState,
    private val targetFlow: SettingsViewModel
) {
    suspend fun update() {

        val message = stateHolder.value.toast ?: return

        repository.showSnackbar(message)

        targetFlow.mutableState.update {
            it.copy(
                 toast = null
            )
        }
    }
}
