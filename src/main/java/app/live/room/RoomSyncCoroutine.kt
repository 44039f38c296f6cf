package app.live.room

import kotlinx.coroutines.CoroutineScope

/** Resets the session, then connects the live session when this user is the host. */
class RoomSyncCoroutine(private val viewModel: LiveRoomViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Runs for every user before the host check; only the host connects.
        viewModel.getSession().saveAge(null)
        if (viewModel.getState().value.isHost) {
            viewModel.liveSession.connect()
        }
    }
}
