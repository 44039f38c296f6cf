package app.agency

import app.network.safeApiCall
import app.remote.api.AgencyApplyCoroutine
import com.evmeto.live.data.remote.dto.AgencyApplyRequest

/**
 * Submits the partner agency application. logoUrl comes from the current apply state, not from a
 * parameter.
 */
suspend fun applyAgency(
    agencyName: String,
    contactName: String,
    contactEmail: String,
    contactPhone: String,
    website: String,
    address: String,
    employeeCount: Int?,
    note: String?,
    viewModel: app.agency.AgencyBrowseViewModel
) {
    when (
        val result =
            safeApiCall(
                AgencyApplyCoroutine(
                    viewModel.agencies,
                    AgencyApplyRequest(
                        agencyName = agencyName,
                        contactName = contactName,
                        contactEmail = contactEmail,
                        contactPhone = contactPhone,
                        website = if (website.isBlank()) null else website,
                        address = if (address.isBlank()) null else address,
                        employeeCount = employeeCount,
                        note = note,
                        logoUrl = viewModel.state.value.logoUrl
                    )
                )
            )
    ) {
        is app.result.ApiSuccess -> {
            var current: app.agency.AgencyApplyUiState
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
            // The field errors from the error result replace the previous map, next to the general
            // message.
            var current: app.agency.AgencyApplyUiState
            do {
                current = viewModel.state.value
            } while (
                !viewModel.state.compareAndSet(
                    current,
                    current.copy(
                        submitting = false,
                        error = result.message,
                        fieldErrors = result.fieldErrors
                    )
                )
            )
        }

        else -> Unit
    }
}
