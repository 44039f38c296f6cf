/*
 * Runs the invite-by-code request in the caller's coroutine and sets the view model's working flag
 * around it. On success it reloads the agency network, so the new invite appears.
 */
package app.agency

import app.network.safeApiCall
import app.remote.api.AgencyInviteCall
import app.result.ApiError
import app.result.ApiSuccess
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update

/** Invites another agency by its code; a sent invite shows in the sent list. */
class SubmitInviteCodeJob(
    private val viewModel: AgencyBrowseHost,
    private val agencyCode: String,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Clearing the error here drops any message from an earlier action before the new request
        // starts.
        viewModel.state.update { it.copy(working = true, error = null) }
        when (val result = safeApiCall { AgencyInviteCall(viewModel.agencies, agencyCode)() }) {
            is ApiSuccess -> {
                viewModel.state.update { it.copy(working = false) }
                // reloadAgency launches its own coroutine, so this returns before the lists
                // refresh.
                viewModel.reloadAgency()
            }
            is ApiError -> viewModel.state.update { it.copy(working = false, error = result.message) }
            else -> viewModel.state.update { it.copy(working = false) }
        }
    }
}
