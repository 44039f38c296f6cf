package app.agency

import com.evmeto.live.data.remote.dto.AgencyAnalyticsDto
import com.evmeto.live.data.remote.dto.AgencyApplicationStatusDto
import com.evmeto.live.data.remote.dto.AgencyDto
import com.evmeto.live.data.remote.dto.AgencyEarningsDto
import com.evmeto.live.data.remote.dto.AgencyInviteDto
import com.evmeto.live.data.remote.dto.AgencyInviteLinkDto
import com.evmeto.live.data.remote.dto.AgencyLevelSummaryDto
import com.evmeto.live.data.remote.dto.AgencyMembershipDto
import com.evmeto.live.data.remote.dto.InvitedAgenciesDto
import com.evmeto.live.data.remote.dto.SubAgencyApplicationDto

/**
 * UI state of the agency manager screen.
 */
data class AgencyManagerUiState(
    val application: AgencyApplicationStatusDto?,
    val agency: AgencyDto?,
    val hosts: List<AgencyMembershipDto>,
    val requests: List<AgencyMembershipDto>,
    val invites: List<AgencyMembershipDto>,
    val earnings: AgencyEarningsDto?,
    val analytics: AgencyAnalyticsDto?,
    val level: AgencyLevelSummaryDto?,
    val sentAgencyInvites: List<AgencyInviteDto>,
    val receivedAgencyInvites: List<AgencyInviteDto>,
    val invitedAgencies: InvitedAgenciesDto?,
    val inviteLink: AgencyInviteLinkDto?,
    val subApplications: List<SubAgencyApplicationDto>,
    val loading: Boolean,
    val working: Boolean,
    val error: String?,
    val info: String?,
)
