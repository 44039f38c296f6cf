package app.deleteaccount

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.remote.api.VipRepository
import app.result.ApiSuccess
import com.evmeto.live.data.remote.dto.VipStatusDto
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

class VipBadgeViewModel(
    private val vip: VipRepository,
) : ViewModel() {

    private val _vipStatus = MutableStateFlow<String?>(null)
    /** Plan color for the VIP badge, or null if the user is not VIP. */
    val vipStatusFlow: StateFlow<String?> = _vipStatus

    /**
     * Fetched once per view model instance. A failed call leaves the flow at null, so the badge
     * stays hidden.
     */
    init {
        viewModelScope.launch {
            when (val status = vip.getStatus()) {
                is ApiSuccess<*> -> {
                    // Only a VIP user gets the plan's badge color.
                    val s = status.data as VipStatusDto
                    // A VIP with no plan, or a plan with no color, also yields null.
                    _vipStatus.value = if (s.isVip) s.plan?.color else null
                }
                else -> {}
            }
        }
    }
}
