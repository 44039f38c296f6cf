/*
 * Holds the agency browse screen's membership, pending invites, busy flags and messages as one
 * immutable snapshot.
 */
package app.agency

import com.evmeto.live.data.remote.dto.AgencyInviteDto
import com.evmeto.live.data.remote.dto.AgencyMembershipDto

data class AgencyBrowseUiState(
    val membership: AgencyMembershipDto?,
    val invites: List<AgencyMembershipDto>,
    val loading: Boolean,
    val working: Boolean,
    val error: String?,
    val info: String?
) {
    /**
     * A membership with no agency, or one whose status is "removed", does not count as active.
     */
    fun hasActiveMembership(): Boolean =
        membership != null && membership.agency != null && membership.status != "removed"
}
