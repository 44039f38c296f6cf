package app.cylara

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import androidx.lifecycle.viewModelScope

private suspend fun pollState(scope: CoroutineScope, viewModel: CylaRaViewModel) {
    while (scope.isActive) {
        // Hosts skip the guest timer update but keep looping every 30 seconds.
        if (!viewModel.state.value.isHost()) {
            viewModel.handleGuestTimerUpdate()
        }
        delay(30_000L)
    }
}

/**
 * Starts this guest's Audio Board poll in the view model's scope: audio-rooms/my-guest-rewards at once and then every
 * 30 s, so the seat time shows and rewards earned show as they are paid.
 */
internal fun CylaRaViewModel.launchGuestTimerPolling(): kotlinx.coroutines.Job =
    viewModelScope.launch { pollState(this, this@launchGuestTimerPolling) }
