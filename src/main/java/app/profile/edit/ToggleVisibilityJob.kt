package app.profile.edit

import app.network.safeApiCall
import app.remote.api.removeItemCoroutine
import app.remote.api.UserFetchCall
import app.result.ApiError
import kotlinx.coroutines.flow.update

/**
 * Flips the following flag optimistically, runs the matching repository call, and rolls the flag
 * back when the server reports an error.
 */
internal class ToggleVisibilityJob(
    private val viewModel: SettingsViewModel,
) {
    suspend fun run() {
        // Read before the flip so the rollback restores this exact value and the branch below
        // picks the call that matches the old state.
        val wasFollowing = viewModel.mutableState.value.following
        viewModel.mutableState.update { it.copy(following = !wasFollowing, busy = true) }
        val result =
            if (wasFollowing) safeApiCall { removeItemCoroutine(viewModel.userRepository, viewModel.userId) }
            else safeApiCall { UserFetchCall(viewModel.userRepository, viewModel.userId)() }
        // Only an error reverts the optimistic flip. Any other result keeps the new value and only
        // clears busy.
        if (result is ApiError) {
            viewModel.mutableState.update { it.copy(following = wasFollowing, busy = false, error = result.message) }
        } else {
            viewModel.mutableState.update { it.copy(busy = false) }
        }
    }
}
