/*
 * Fetches host tiers for a WithdrawViewModel and publishes progress into its _uiState. Each update
 * is a compareAndSet retry loop, so it copies the latest value instead of overwriting a concurrent
 * change. First it sets loading and clears error. Then it awaits repo.getHostTiers, stores either
 * the data or the error message, and clears loading.
 */
package app.earnings.ui

import app.result.ApiError
import app.result.ApiLoading
import app.result.ApiSuccess
import com.evmeto.live.data.remote.dto.HostTiersDto

suspend fun loadTiers(owner: WithdrawViewModel) {
    val mutableState = owner._uiState

    while (true) {
        val old = mutableState.value

        if (mutableState.compareAndSet(
                expect = old,
                update = old.copy(loading = true, error = null)
        )) {
            break
        }
    }

    val result = owner.repo.getHostTiers()

    when (result) {
        is ApiSuccess<*> -> {
            while (true) {
                val old = mutableState.value

                if (mutableState.compareAndSet(
                        expect = old,
                        update = old.copy(tiers = result.data as HostTiersDto, loading = false)
                )) {
                    break
                }
            }
        }

        // An ApiLoading result leaves loading set to true.
        ApiLoading -> {}
        is ApiError -> {
            while (true) {
                val old = mutableState.value

                if (mutableState.compareAndSet(
                        expect = old,
                        update = old.copy(loading = false, error = result.message)
                )) {
                    break
                }
            }
        }

    }
}
