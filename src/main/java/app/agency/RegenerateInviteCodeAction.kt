/*
 * Requests a new invite code while the working flag is set. On success it stores the returned
 * agency together with an info message. An ApiError stores its message, and any other result only
 * clears working, so working is reset on every branch.
 */
package app.agency

import app.network.safeApiCall
import app.remote.api.sessionFetch

suspend fun regenerateInviteCode(viewModel: app.agency.AgencyBrowseHost) {
    var current: app.agency.AgencyManagerUiState
    do {
        current = viewModel.state.value
    } while (!viewModel.state.compareAndSet(current, current.copy(working = true)))

    when (val result = safeApiCall { sessionFetch(viewModel.agencies) }) {
        is app.result.ApiSuccess -> {
            do {
                current = viewModel.state.value
            } while (
                !viewModel.state.compareAndSet(
                    current,
                    current.copy(agency = result.data, working = false, info = "New invite code generated")
                )
            )
        }

        is app.result.ApiError -> {
            // This local shadows the outer current; the retry loop behaves the same either way.
            var current: app.agency.AgencyManagerUiState
            do {
                current = viewModel.state.value
            } while (!viewModel.state.compareAndSet(current, current.copy(working = false, error = result.message)))
        }

        else -> {
            var current: app.agency.AgencyManagerUiState
            do {
                current = viewModel.state.value
            } while (!viewModel.state.compareAndSet(current, current.copy(working = false)))
        }
    }
}
