/*
 * Cancels VIP renewal and stores the new status or the error in the view model's state.
 */
package app.vip

import app.result.ApiError
import app.result.ApiLoading
import app.result.ApiSuccess
import kotlinx.coroutines.flow.update

suspend fun VipViewModel.cancelRenewal() {
    when (val res = vip.cancelRenewal()) {
            is ApiSuccess -> {
                mutableState.update { it.copy(status = res.data, cancelling = false, info = "VIP renewal cancelled") }
            }
            // A loading result leaves the cancelling flag unchanged.
            ApiLoading -> {}
            is ApiError -> mutableState.update { it.copy(error = res.message, cancelling = false) }
        }
}
