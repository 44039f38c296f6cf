package app.agency

import com.evmeto.live.data.remote.dto.AgencyAnalyticsDto
import com.evmeto.live.data.remote.dto.AgencyApplicationStatusDto
import com.evmeto.live.data.remote.dto.AgencyDto
import com.evmeto.live.data.remote.dto.AgencyEarningsDto
import com.evmeto.live.data.remote.dto.AgencyInviteLinkDto
import com.evmeto.live.data.remote.dto.AgencyLevelSummaryDto
import com.evmeto.live.data.remote.dto.InvitedAgenciesDto

/**
 * UI state of the agency manager screen.
 */
data class AgencyManagerUiState(
    val application: AgencyApplicationStatusDto?,
    val agency: AgencyDto?,
    val hosts: List<AgencyHostDto>,
    val requests: List<AgencyHostRequestDto>,
    val invites: List<AgencyInviteItemDto>,
    val earnings: AgencyEarningsDto?,
    val analytics: AgencyAnalyticsDto?,
    val level: AgencyLevelSummaryDto?,
    val sentAgencyInvites: List<AgencyAgencyInviteDto>,
    val receivedAgencyInvites: List<AgencyAgencyInviteDto>,
    val invitedAgencies: InvitedAgenciesDto?,
    val inviteLink: AgencyInviteLinkDto?,
    val subApplications: List<SubAgencyApplicationDto>,
    val loading: Boolean,
    val working: Boolean,
    val error: String?,
    val info: String?,
)
