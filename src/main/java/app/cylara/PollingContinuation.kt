package app.cylara

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

private suspend fun pollState(scope: CoroutineScope, viewModel: CylaRaViewModel) {
    while (scope.isActive) {
        // Hosts skip the guest timer update but keep looping every 30 seconds.
        if (!viewModel.state.value.isHost()) {
            viewModel.handleGuestTimerUpdate()
        }
        delay(30_000L)
    }
}
