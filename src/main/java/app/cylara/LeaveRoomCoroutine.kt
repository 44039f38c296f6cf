/*
 * Stops any RTC connection, then, for non-hosts only, runs the guest timer update.
 */
package app.cylara

import app.beauty.RoomSyncPoller

/**
 * Leave room coroutine.
 */
suspend fun LeaveRoomCoroutine(viewModel: CylaRaViewModel) {
    viewModel.rtcConnection?.let { it.stop() }
    if (!viewModel.state.value.isHost()) {
        viewModel.handleGuestTimerUpdate()
    }
}
