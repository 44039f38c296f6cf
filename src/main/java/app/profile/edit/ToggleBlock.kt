/*
 * Flips the block state of the profiled user. It reads the current blocked flag, calls the
 * endpoint matching that flag, and writes the new flag and a toast in one update.
 */
package app.profile.edit

import app.network.safeApiCall
import app.remote.api.fetchItemCoroutine
import app.remote.api.userBlock
import app.result.ApiError
import app.result.ApiSuccess
import kotlinx.coroutines.flow.update

internal class ToggleBlock(
    private val viewModel: SettingsViewModel,
) {
    suspend fun run() {
        val wasBlocked = viewModel.mutableState.value.blocked
        val result = if (wasBlocked) safeApiCall { fetchItemCoroutine(viewModel.userRepository, viewModel.userId) }
        else safeApiCall { userBlock(viewModel.userRepository, viewModel.userId) }
        val succeeded = result is ApiSuccess
        // On failure the flag stays as it was; e.g. wasBlocked false plus an error keeps blocked
        // false.
        val blocked = if (succeeded) !wasBlocked else wasBlocked
        val toast = if (succeeded) {
            if (wasBlocked) "Unblocked" else "Blocked"
        } else (result as? ApiError)?.message
        viewModel.mutableState.update { it.copy(blocked = blocked, toast = toast) }
    }
}
