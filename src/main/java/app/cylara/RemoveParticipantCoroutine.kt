package app.cylara

import app.network.safeApiCall
import app.remote.api.approveSpeaker
import app.result.ApiError
import kotlinx.coroutines.flow.update

/** Answers the raised hand of [userId] and drops it from the list unless the request failed. */
class RemoveParticipantCoroutine(
    private val viewModel: CylaRaViewModel,
    private val userId: Int,
    private val targetId: Int,
) {

    suspend fun invoke() {
        val result = safeApiCall { viewModel.repository.approveSpeaker(viewModel.roomId, userId, targetId) }
        if (result is ApiError) {
            viewModel.state.update { it.copy(toast = result.message) }
        } else {
            // The hand stays in the list when the request fails.
            viewModel.state.update { it.copy(raisedHands = it.raisedHands.filterNot { hand -> hand.userId == userId }) }
        }
        // The heartbeat restarts after both outcomes.
        viewModel.startHeartbeat()
    }
}

/** Puts [userId] on seat [seatNumber]: the host's approval of that user as a speaker. */
suspend fun CylaRaViewModel.inviteToSeat(userId: Int, seatNumber: Int) {
    RemoveParticipantCoroutine(this, userId, seatNumber).invoke()
}
