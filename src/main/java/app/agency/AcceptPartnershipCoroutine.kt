package app.agency

import app.result.ApiError
import app.result.ApiSuccess
import kotlinx.coroutines.flow.update

internal suspend fun acceptPartnership(viewModel: AgencyViewModel, partnershipId: Int) {
    // Clearing error first stops a message from an earlier failure showing during this request.
    viewModel.state.update { it.copy(working = true, error = null) }
    when (val r = viewModel.repository.acceptPartnership(partnershipId)) {
        is ApiSuccess -> {
            viewModel.state.update { it.copy(working = false, info = "Partnership accepted") }
            // Reloads only after success, once working is already false.
            viewModel.refresh()
        }
        is ApiError -> viewModel.state.update { it.copy(working = false, error = r.message) }
        else -> viewModel.state.update { it.copy(working = false) }
    }
}
