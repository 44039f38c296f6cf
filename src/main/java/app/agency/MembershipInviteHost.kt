package app.agency

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.network.safeApiCall
import app.remote.api.UserRepository
import app.remote.api.loadCurrentUserCoroutine
import app.result.ApiError
import app.result.ApiResult
import app.result.ApiSuccess
import com.evmeto.live.data.remote.dto.AgencyMembershipDto
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * A host's side of agencies: the current membership, joining by code and the invitations agencies
 * have sent.
 */
class MembershipInviteHost(
    repo: UserRepository,
) : ViewModel() {
    val repository: UserRepository = repo

    val uiStateFlow = MutableStateFlow(
        AgencyBrowseUiState(membership = null, invites = emptyList(), loading = true, working = false, error = null, info = null)
    )
    val uiState: StateFlow<AgencyBrowseUiState> = uiStateFlow

    /**
     * state and uiStateFlow are one flow instance, so an update through either shows in both.
     */
    val state: MutableStateFlow<AgencyBrowseUiState> = uiStateFlow

    private var loadJob: Job? = null

    init {
        load()
    }

    /** Cancels an earlier load, so its late answer (a request sent meanwhile) can't overwrite this one's. */
    fun load() {
        uiStateFlow.update { it.copy(loading = true, error = null) }
        loadJob?.cancel()
        loadJob = viewModelScope.launch {
            // A host without an agency has no membership to load, so a failed membership call
            // leaves it null without an error.
            val membership = safeApiCall { loadCurrentUserCoroutine(repository) }
            val invites = safeApiCall { repository.api.getAgencyInvites() }
            uiStateFlow.update {
                it.copy(
                    membership = (membership as? ApiSuccess)?.data,
                    invites = (invites as? ApiSuccess)?.data ?: it.invites,
                    loading = false,
                    error = (invites as? ApiError)?.message,
                )
            }
        }
    }

    fun clearMessages() {
        uiStateFlow.update { it.copy(error = null, info = null) }
    }

    fun requestJoin(code: String) =
        recordParameterPass({ submitInviteCode(this, code) }, "Request sent \u2014 the agency must accept it")

    /** Invites are answered by the inviting agency's id; an invite without an agency does nothing. */
    fun acceptInvite(invite: AgencyMembershipDto) {
        val agencyId = invite.agency?.id ?: return
        recordParameterPass({ fetchInvite(this, agencyId) }, "Invite accepted")
    }

    fun declineInvite(invite: AgencyMembershipDto) {
        val agencyId = invite.agency?.id ?: return
        recordParameterPass({ safeApiCall { repository.api.rejectAgencyInvite(agencyId) } }, "Invite declined")
    }

    /** Runs [action] with the busy flag set; on success shows [successMessage] and reloads. */
    fun recordParameterPass(action: suspend () -> ApiResult<*>, successMessage: String) {
        viewModelScope.launch { ApplySubmitCoroutine(this@MembershipInviteHost, action, successMessage).run() }
    }
}
