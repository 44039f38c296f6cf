package app.agency

import app.network.safeApiCall
import app.remote.api.FetchGiftListCall
import app.remote.api.FetchLeaderboardCall
import app.remote.api.FetchSuspendLambda
import app.remote.api.NoArgCoroutine
import app.remote.api.StatusContinuation

/**
 * Loads application, agency, earnings, analytics and level summary in order, writing each result
 * as it arrives.
 */
suspend fun loadAgencyDashboard(viewModel: app.agency.AgencyViewModel) {
    var current: app.agency.AgencyUiState
    do {
        current = viewModel.state.value
    } while (!viewModel.state.compareAndSet(current, current.copy(loading = true, error = null)))

    // A failed application fetch sets application to null instead of keeping the old value.
    val application = safeApiCall(NoArgCoroutine(viewModel.agencies))
    do {
        current = viewModel.state.value
    } while (
        !viewModel.state.compareAndSet(
            current,
            when (application) {
                is app.result.ApiSuccess -> current.copy(
                    application = application.data
                )

                else -> current.copy(application = null)
            }
        )
    )

    // loading is cleared here, after the agency call. The later fetches fill in afterwards without
    // it.
    val loaded = safeApiCall(FetchGiftListCall(viewModel.agencies))
    when (loaded) {
        is app.result.ApiSuccess -> {
            do {
                current = viewModel.state.value
            } while (
                !viewModel.state.compareAndSet(
                    current,
                    current.copy(agency = loaded.data, loading = false)
                )
            )
            viewModel.loadMembership()
            viewModel.reloadAgency()
        }

        else -> {
            do {
                current = viewModel.state.value
            } while (!viewModel.state.compareAndSet(current, current.copy(agency = null, loading = false)))
            // Without an agency, the earnings, analytics and level summary calls are skipped.
            return
        }
    }

    // Failures of these three fetches keep the previous value and set no error.
    when (val earnings = safeApiCall(FetchSuspendLambda(viewModel.agencies))) {
        is app.result.ApiSuccess -> do {
            current = viewModel.state.value
        } while (
            !viewModel.state.compareAndSet(
                current,
                current.copy(earnings = earnings.data)
            )
        )

        else -> Unit
    }

    when (val analytics = safeApiCall(FetchLeaderboardCall(viewModel.agencies))) {
        is app.result.ApiSuccess -> do {
            current = viewModel.state.value
        } while (
            !viewModel.state.compareAndSet(
                current,
                current.copy(analytics = analytics.data)
            )
        )

        else -> Unit
    }

    when (val levelSummary = safeApiCall(StatusContinuation(viewModel.agencies))) {
        is app.result.ApiSuccess -> do {
            current = viewModel.state.value
        } while (
            !viewModel.state.compareAndSet(
                current,
                current.copy(levelSummary = levelSummary.data)
            )
        )

        else -> Unit
    }
}
