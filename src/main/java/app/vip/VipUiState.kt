package app.vip

import com.evmeto.live.data.remote.dto.VipHistoryDto
import com.evmeto.live.data.remote.dto.VipPlanDto
import com.evmeto.live.data.remote.dto.VipStatusDto

/**
 * Single snapshot of the VIP screen; error and info hold one message each until resetState clears
 * them.
 */
data class VipUiState(
    val plans: List<VipPlanDto>,
    val status: VipStatusDto?,
    val history: List<VipHistoryDto>,
    val selectedPlanId: Int?,
    val balance: Long,
    val loading: Boolean,
    val purchasing: Boolean,
    val cancelling: Boolean,
    val error: String?,
    val info: String?,
    // Set by openTopUpModal; the screen opens the top-up and clears it.
    val topUp: Boolean = false,
)
