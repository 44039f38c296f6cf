/*
 * Sends the agency application and records the outcome in the view model's form state. On success
 * it clears submitting and sets submitted. On an ApiError it clears submitting and copies the
 * server's message and per-field errors. Any other result leaves submitting as it was.
 */
package app.agency

import app.network.safeApiCall
import app.remote.api.agencyApplyCoroutine
import com.evmeto.live.data.remote.dto.AgencyApplyRequest

suspend fun applyAgency(
    name: String,
    contactName: String,
    contactEmail: String,
    contactPhone: String,
    description: String,
    country: String,
    expectedHosts: Int?,
    selfieUrl: String,
    viewModel: app.agency.AgencyBrowseViewModel
) {
    when (
        val result =
            safeApiCall {
                // A blank description or country is sent as null, and the logo URL is read from
                // state at the moment the request is built.
                viewModel.agencies.agencyApplyCoroutine(
                    AgencyApplyRequest(
                        name = name,
                        contactName = contactName,
                        contactEmail = contactEmail,
                        contactPhone = contactPhone,
                        description = if (description.isBlank()) null else description,
                        country = if (country.isBlank()) null else country,
                        expectedHosts = expectedHosts,
                        selfieUrl = selfieUrl,
                        logoUrl = viewModel.state.value.logoUrl
                    )
                )
            }
    ) {
        is app.result.ApiSuccess -> {
            var current: app.agency.AgencyApplyUiState
            // The compareAndSet loop retries with a fresh snapshot if another coroutine changed
            // the state in the meantime, so concurrent updates such as an upload are not lost.
            do {
                current = viewModel.state.value
            } while (
                !viewModel.state.compareAndSet(
                    current,
                    current.copy(submitting = false, submitted = true)
                )
            )
        }

        is app.result.ApiError -> {
            var current: app.agency.AgencyApplyUiState
            do {
                current = viewModel.state.value
            } while (
                !viewModel.state.compareAndSet(
                    current,
                    current.copy(
                        submitting = false,
                        error = result.message,
                        fieldErrors = result.fieldErrors as Map<String, List<String>>
                    )
                )
            )
        }

        else -> Unit
    }
}
