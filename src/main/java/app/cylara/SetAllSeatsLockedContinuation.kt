/*
 * Locks or unlocks all seats in one call, shows the outcome as a toast, then calls startHeartbeat.
 */
package app.cylara

import app.network.safeApiCall
import app.remote.api.lockAllSeatsCall
import app.result.ApiError
import app.result.ApiSuccess
import kotlinx.coroutines.flow.update

internal suspend fun setAllSeatsLocked(viewModel: CylaRaViewModel, locked: Boolean) {
    // The success text follows locked: true gives "All empty seats locked" and false gives "All
    // seats unlocked".
    when (val result = safeApiCall { lockAllSeatsCall(viewModel.repository, viewModel.roomId, locked) }) {
        is ApiSuccess -> viewModel.state.update { it.copy(toast = if (locked) "All empty seats locked" else "All seats unlocked") }
        is ApiError -> viewModel.state.update { it.copy(toast = result.message) }
        else -> Unit
    }
    // Runs after every outcome, failures included.
    viewModel.startHeartbeat()
}
