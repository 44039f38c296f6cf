/*
 * Approves a partner agency by id and holds the working flag during the call. On success it sets
 * an info message and then reloads the agency through the host; on failure it stores the error
 * message.
 */
package app.agency

import app.network.safeApiCall
import app.remote.api.idNoResultCoroutine

suspend fun approveAgency(viewModel: app.agency.AgencyBrowseHost, agencyId: Int) {
    var current: app.agency.AgencyManagerUiState
    // Each state change is a compareAndSet retry loop, so an update made concurrently is not
    // overwritten.
    do {
        current = viewModel.state.value
    } while (!viewModel.state.compareAndSet(current, current.copy(working = true)))

    when (val result = safeApiCall { viewModel.agencies.idNoResultCoroutine(agencyId) }) {
        is app.result.ApiSuccess -> {
            do {
                current = viewModel.state.value
            } while (!viewModel.state.compareAndSet(current, current.copy(working = false, info = "Partner agency approved")))
            viewModel.reloadAgency()
        }

        is app.result.ApiError -> {
            val err = result as app.result.ApiError
            do {
                current = viewModel.state.value
            } while (!viewModel.state.compareAndSet(current, current.copy(working = false, error = err.message)))
        }

        else -> Unit
    }
}
