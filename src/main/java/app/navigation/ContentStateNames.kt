package app.navigation

import app.agency.AgencyBrowseUiState
import app.chat.ChatUiState
import app.home.HomeUiState
import com.evmeto.live.data.remote.dto.AgencyMembershipDto
import com.evmeto.live.data.remote.dto.LiveRoomDto
import com.evmeto.live.data.remote.dto.MessageDto

// The names the compiled content builder reads on the screen states, joined to the states' own
// members.

/** The agencies listed on the agency screen are the invitations agencies sent to this host. */
val AgencyBrowseUiState.agencies: List<AgencyMembershipDto> get() = invites

/** A member is a host with an active (or pending) membership, as the membership card shows it. */
fun AgencyBrowseUiState.isMember(): Boolean = hasActiveMembership()

/** The grid items of the home feed are its live rooms. */
val HomeUiState.items: List<LiveRoomDto> get() = rooms

/** The rows of a conversation are its messages. */
val ChatUiState.users: List<MessageDto> get() = messages
