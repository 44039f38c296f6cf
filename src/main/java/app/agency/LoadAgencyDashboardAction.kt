/*
 * Loads the agency dashboard in a fixed order of calls and writes each result into the host's
 * state with compareAndSet loops. The application call runs first, and its failure only clears the
 * application. The next call decides whether there is an agency at all; if it fails, loading ends
 * and nothing more is fetched. After a success, it asks the host to load the membership and reload
 * the agency, then fetches earnings, analytics and level. Each of these is kept only on success,
 * so a failed call keeps the earlier value.
 */
package app.agency

import app.network.safeApiCall
import app.remote.api.fetchGiftListCall
import app.remote.api.fetchLeaderboardCall
import app.remote.api.FetchSuspendLambda
import app.remote.api.noArgCoroutine
import app.remote.api.getAgencyLevel

suspend fun loadAgencyDashboard(viewModel: app.agency.AgencyBrowseHost) {
    var current: app.agency.AgencyManagerUiState
    // Clears the old error before loading starts; loading stays true until the agency call
    // answers.
    do {
        current = viewModel.state.value
    } while (!viewModel.state.compareAndSet(current, current.copy(loading = true, error = null)))

    val application = safeApiCall { viewModel.agencies.noArgCoroutine() }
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

    val loaded = safeApiCall { viewModel.agencies.fetchGiftListCall() }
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
            // Returning here skips earnings, analytics and level, so they keep any values from an
            // earlier load.
            return
        }
    }

    when (val earnings = safeApiCall { FetchSuspendLambda(viewModel.agencies)() }) {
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

    when (val analytics = safeApiCall { viewModel.agencies.fetchLeaderboardCall() }) {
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

    when (val levelSummary = safeApiCall { viewModel.agencies.getAgencyLevel() }) {
        is app.result.ApiSuccess -> do {
            current = viewModel.state.value
        } while (
            !viewModel.state.compareAndSet(
                current,
                current.copy(level = levelSummary.data)
            )
        )

        else -> Unit
    }
}
