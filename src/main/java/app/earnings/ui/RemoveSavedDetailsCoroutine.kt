/*
 * Removes saved details by id, reports the outcome in the owner's error field, and refreshes info
 * on success.
 */
package app.earnings.ui

import app.result.ApiError
import app.result.ApiSuccess
import kotlinx.coroutines.flow.update

class RemoveSavedDetailsCoroutine(private val owner: HostWithdrawViewModel, private val detailsId: String) {
    suspend operator fun invoke() {
        when (val result = owner.repository.removeSavedDetails(detailsId)) {
            is ApiSuccess -> {
                // The success notice goes into the error field, the same field that failures use.
                owner._uiState.update { it.copy(error = "Saved details removed") }
                // Refreshes with a null amount, so the refresh is not tied to an amount.
                owner.loadInfo(null)
            }
            is ApiError -> owner._uiState.update { it.copy(error = result.message) }
            else -> Unit
        }
    }
}
