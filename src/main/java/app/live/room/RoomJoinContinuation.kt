package app.live.room

import androidx.lifecycle.viewModelScope
import app.network.safeApiCall
import app.remote.api.DetailContinuation
import app.remote.api.RefreshContinuation2
import app.repository.ResumeRoomContinuation
import com.evmeto.live.data.realtime.LiveStreamService
import com.evmeto.live.data.remote.dto.AgoraCredentials
import com.evmeto.live.data.remote.dto.LiveRoomDto
import app.result.ApiError
import app.result.ApiSuccess
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * Loads the room, joins its RTC channel, starts the live session and then the
 * live stream service.
 */
internal suspend fun RoomJoinContinuation(viewModel: LiveRoomViewModel, roomId: Int) {
        // Marks the caller as host and shows loading before any network call; myUserId comes from
        // the stored session's user id.
        viewModel.state.update { it.copy(isHost = true, loading = true, myUserId = viewModel.session.currentUserId()) }

        val detailResult = safeApiCall { DetailContinuation(viewModel.repo, roomId) }
        // A result that is neither success nor error leaves room null, and joining still
        // continues.
        val room: LiveRoomDto? = when (detailResult) {
            is ApiSuccess -> detailResult.data
            is ApiError -> {
                viewModel.state.update { it.copy(loading = false, error = detailResult.message) }
                return
            }
            else -> null
        }

        val join = safeApiCall { RefreshContinuation2(viewModel.repo, roomId) }
        // Only an ApiError clears loading and sets the error; any other non-success result just
        // returns.
        if (join !is ApiSuccess) {
            if (join is ApiError) {
                viewModel.state.update { it.copy(loading = false, error = join.message) }
            }
            return
        }

        // Room state is published only after the join call succeeds; a null room shows zero
        // counts.
        viewModel.state.update {
            it.copy(
                loading = false,
                room = room,
                viewerCount = room?.viewerCount ?: 0,
                likeCount = room?.likeCount ?: 0,
                isPublishing = room?.isPublishing
            )
        }
        viewModel.startSync()

        // Smart cast: the check above guarantees join is ApiSuccess here.
        val credentials: AgoraCredentials = join.data
        val isCylaRa = room?.type == "audio"
        // Join the RTC channel; video is enabled for every room that is not an audio room.
        viewModel.rtcController.join(credentials, true, !isCylaRa)
        if (!isCylaRa) {
            // Cancel the earlier job so repeated joins never leave two running.
            viewModel.speakJob?.cancel()
            viewModel.speakJob = viewModel.viewModelScope.launch {
                viewModel.rtcController.setLeaveWarning(viewModel.viewModelScope, viewModel.streamEngineName())
            }
        }

        // Take over the server's startedAt so the elapsed-time clock uses it.
        safeApiCall { ResumeRoomContinuation(viewModel.repo, roomId) }
            .let { if (it is ApiSuccess) it.data.startedAt else null }
            ?.let { started ->
                viewModel.state.update { s -> s.copy(room = s.room?.copy(startedAt = started)) }
            }
        // The session starts after startedAt is taken over; a failed resume call is ignored.
        viewModel.liveSession.startSession(roomId)
        // Replaces any earlier stage watcher, so only one runs.
        viewModel.seatJob?.cancel()
        viewModel.seatJob = viewModel.viewModelScope.launch {
            watchStageTodo(viewModel)
        }
        viewModel.session.saveAge(roomId)
        // A null room broadcasts with an empty title.
        val title = room?.title ?: ""
        LiveStreamService.startBroadcast(viewModel.context, roomId, title, true, true, true)
}
