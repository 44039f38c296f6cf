package app.cylara

import app.network.safeApiCall
import app.remote.api.removeItemCoroutine
import app.remote.api.UserFetchCall
import app.result.ApiError
import kotlinx.coroutines.flow.update

internal suspend fun toggleFollow(viewModel: CylaRaViewModel) {
    // Without a peeked user nothing happens.
    val peek = viewModel.state.value.peekUser ?: return
    val wasFollowing = viewModel.state.value.peekFollowing
    // Flip the follow state locally while the request runs; it is known from here on, so a follow-state answer still
    // on its way doesn't undo the flip.
    viewModel.state.update {
        it.copy(peekFollowing = !wasFollowing, peekFollowKnown = true, peekBusy = true)
    }
    // wasFollowing was read before the flip, so it picks the call for the old state.
    val result = if (wasFollowing) {
        safeApiCall { removeItemCoroutine(viewModel.userRepository, peek.id) }
    } else {
        safeApiCall { UserFetchCall(viewModel.userRepository, peek.id)() }
    }
    viewModel.state.update {
        // Only an error restores wasFollowing. peekBusy is cleared on every outcome.
        when (result) {
            is ApiError -> it.copy(peekFollowing = wasFollowing, peekBusy = false, toast = result.message)
            else -> it.copy(peekBusy = false)
        }
    }
}
