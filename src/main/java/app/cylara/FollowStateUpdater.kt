/*
 * Fetches a participant's user record and, on success, stores its follow flag in the shared UI
 * state and marks it known.
 */
package app.cylara

import kotlinx.coroutines.flow.update
import app.live.ui.PeekUser
import app.result.ApiSuccess
import com.evmeto.live.data.remote.dto.UserDto

/**
 * Follow state updater.
 */
suspend fun FollowStateUpdater(viewModel: CylaRaViewModel, participant: PeekUser) {
    when (val result = viewModel.userRepository.fetchSingle(participant.id)) {
        is ApiSuccess -> {
            val userDto = result.data as UserDto
            viewModel.state.update {
                // Skips the write if the peek card switched to another user while the fetch ran.
                if (it.peekUser?.id == participant.id) {
                    it.copy(
                        peekFollowing = userDto.isFollowing,
                        peekFollowKnown = true
                    )
                } else {
                    it
                }
            }
        }
        else -> {}
    }
}
