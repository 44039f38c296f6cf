/*
 * Joins a room through the repository and, on success, replaces the room part of the view model's
 * state. It then starts follow-up work in a fixed order: startSync, a fresh refresh job, a
 * detached host lookup through RoomHostSync, and finally the RTC channel join. The loading flag is
 * raised before the request and cleared by both the success and error branches.
 */
package app.live.room

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import app.result.ApiResult

internal class RoomJoinSync(
    private val viewModel: RoomViewModel,
    private val roomId: Int,
) {
    suspend fun run() {
        // myUserId is read from the session here, before the join request returns.
        viewModel.state.update { it.copy(loading = true, myUserId = viewModel.session.currentUserId()) }
        // Results other than Success and Error change nothing, which leaves loading set to true.
        when (val result = viewModel.repo.joinRoom(roomId)) {
            is ApiResult.Success -> {
                val join = result.data
                viewModel.state.update {
                    // Counts fall back to 0 and isPublishing to null when the join response has no
                    // room; ended is reset so an earlier ended state does not carry over.
                    it.copy(
                        room = join.room,
                        loading = false,
                        ended = false,
                        seats = join.seats,
                        viewerCount = join.room?.viewerCount ?: 0,
                        likeCount = join.room?.likeCount ?: 0,
                        isPublishing = join.room?.isPublishing
                    )
                }
                viewModel.startSync()
                // Any earlier refresh job is cancelled before the new one is stored, so refreshJob
                // tracks only one refreshRoom coroutine.
                viewModel.refreshJob?.cancel()
                viewModel.refreshJob = viewModel.viewModelScope.launch {
                    viewModel.refreshRoom()
                }
                // The host lookup is launched rather than awaited, so the channel join below does
                // not wait on its fetches.
                viewModel.viewModelScope.launch {
                    RoomHostSync(viewModel, roomId).run()
                }
                // The third argument is true for every room type except "audio", including a null
                // room or type.
                viewModel.rtcController.joinChannel(
                    join,
                    join.canPublish,
                    join.room?.type != "audio"
                )
            }
            is ApiResult.Error -> viewModel.state.update { it.copy(loading = false, error = result.message) }
            else -> Unit
        }
    }
}
