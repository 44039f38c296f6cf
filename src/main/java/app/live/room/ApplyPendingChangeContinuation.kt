package app.live.room

import app.network.safeApiCall as safeActionCall
import app.remote.api.removeItemCoroutine as RemoveItemCoroutine
import app.remote.api.UserFetchCall
import app.result.ApiError
import kotlinx.coroutines.flow.update

/** Toggle follow for the peeked user. No-op if no user is peeked; otherwise
 *  unfollow if already following, follow otherwise. The button is flipped
 *  optimistically and reverted on failure. */
    internal suspend fun ApplyPendingChangeContinuation(viewModel: LiveRoomViewModel)
    {
        val user = viewModel.state.value.peekUser ?: return
        val wasFollowing = viewModel.state.value.peekFollowing
        // Flip the button and mark busy before the call, so the UI responds at once.
        viewModel.state.update { it.copy(peekFollowing = !wasFollowing, peekBusy = true) }
        val follows = viewModel.users
        val result = if (wasFollowing) safeActionCall { RemoveItemCoroutine(follows, user.id) } else safeActionCall { UserFetchCall(follows, user.id)() }
        viewModel.state.update {
            // Only an ApiError reverts the flip; busy is cleared in both outcomes.
            if (result is ApiError) it.copy(peekFollowing = wasFollowing, peekBusy = false, toast = result.message)
            else it.copy(peekBusy = false)
        }
    }
