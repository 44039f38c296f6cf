/*
 * Buys a VIP plan, records the result in the view model's state, then refreshes all VIP data.
 */
package app.vip

import app.result.ApiError
import app.result.ApiLoading
import app.result.ApiSuccess
import kotlinx.coroutines.flow.update

suspend fun VipViewModel.purchase(planId: Int) {
    when (val res = vip.purchase(planId)) {
            is ApiSuccess -> {
                // This is checked before the update replaces status, so a user who is already VIP
                // sees the extension message.
                val msg = if (state.value.status?.isVip == true) "VIP extended 👑" else "Welcome to VIP 👑"
                mutableState.update { it.copy(purchasing = false, status = res.data, info = msg) }
                loadVipData()
            }
            ApiLoading -> {}
            is ApiError -> mutableState.update { it.copy(purchasing = false, error = res.message) }
        }
}
