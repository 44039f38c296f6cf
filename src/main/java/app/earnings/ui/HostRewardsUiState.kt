package app.earnings.ui

import com.evmeto.live.data.remote.dto.HostRewardDto
import com.evmeto.live.data.remote.dto.HostRewardsStatusDto
import com.evmeto.live.data.remote.dto.HostTaskLevelDto
import com.evmeto.live.data.remote.dto.HostTaskLevelDetailDto

/**
 * Host Rewards dashboard.
 */
data class HostRewardsUiState(
    val status:     HostRewardsStatusDto? = null,
    val level:      HostTaskLevelDetailDto?  = null,
    /** Today's daily-task rows. */
    val today:      List<HostRewardDto>   = emptyList(),
    /** Level ladder. */
    val ladder:     List<HostTaskLevelDto>  = emptyList(),

    val performance:    Long = 0,
    /** Whether the user is a host; null until known. */
    val isHost:     Boolean? = null,

    val loading:    Boolean = true,
    val refreshing: Boolean = false,
    val error:      String? = null,

    /** One-shot message shown in a snackbar. */
    val toast:      String? = null,
)
