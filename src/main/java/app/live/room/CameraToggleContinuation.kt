package app.live.room

import app.network.safeApiCall as safeActionCall
import app.remote.api.stopVideo as StopVideoContinuation

/** Turn the camera off or back on, report the outcome, then refresh. */
    internal suspend fun CameraToggleContinuation(viewModel: LiveRoomViewModel, hostCreatorId: Int, on: Boolean)
    {
        // The call takes a stop flag, the inverse of on.
        val stop = !on
        viewModel.setError(
            call = safeActionCall { StopVideoContinuation(viewModel.repo, viewModel.roomId, hostCreatorId, stop) },
            success = if (stop) "Camera turned off" else "Camera turned back on"
        )
        // Refresh runs whether the call succeeded or failed.
        viewModel.launchRefresh()
    }
