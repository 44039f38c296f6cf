package app.live.room

import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.State

/** If the user was removed from the room, show a message and navigate back. */
internal suspend fun RemovedFromRoomContinuation(snackbarHostState: SnackbarHostState, onNavigateBack: () -> Unit, uiState: State<LiveRoomUiState>)
{
    if (uiState.value.kicked) {
        // showSnackbar suspends until the message is dismissed, so navigation waits for it.
        snackbarHostState.showSnackbar("You were removed from this room")
        onNavigateBack()
    }
}
