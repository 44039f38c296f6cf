package app.live.room

import app.network.safeApiCall as safeActionCall
import app.remote.api.ReserveSeatCall
import app.result.ApiError
import kotlinx.coroutines.flow.update

/** Run the seat call for [liveRecordId], surface a failure, then refresh. */
    internal suspend fun RoomErrorContinuation(viewModel: LiveRoomViewModel, liveRecordId: Int)
    {
        val result = safeActionCall { ReserveSeatCall(viewModel.repo, viewModel.roomId, liveRecordId)() }
        // A failure is only stored in actionError; refresh runs either way.
        if (result is ApiError) viewModel.state.update { it.copy(toast = result.message) }
        viewModel.launchRefresh()
    }
