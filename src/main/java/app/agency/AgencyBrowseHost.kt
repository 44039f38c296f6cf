package app.agency

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.network.safeApiCall
import app.network.safePagedCall
import app.remote.api.ApiHolder
import app.remote.api.FetchByIdSuspendLambda
import app.remote.api.FetchStatusCall
import app.remote.api.HostSessionStatusCall
import app.remote.api.LogoutCall
import app.remote.api.SendSessionCall
import app.remote.api.fetchInvitedAgencies
import app.remote.api.getHostInvites
import app.remote.api.getReceivedInvites
import app.remote.api.profileFetch
import app.result.ApiError
import app.result.ApiResult
import app.result.ApiSuccess
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * The agency manager's view model: dashboard figures, hosts and their requests, the invite link
 * and code, agency-to-agency invites and sub-agency applications.
 */
class AgencyBrowseHost(
    api: ApiHolder,
) : ViewModel() {
    val agencies: ApiHolder = api

    val state = MutableStateFlow(
        AgencyManagerUiState(
            application = null,
            agency = null,
            hosts = emptyList(),
            requests = emptyList(),
            invites = emptyList(),
            earnings = null,
            analytics = null,
            level = null,
            sentAgencyInvites = emptyList(),
            receivedAgencyInvites = emptyList(),
            invitedAgencies = null,
            inviteLink = null,
            subApplications = emptyList(),
            loading = true,
            working = false,
            error = null,
            info = null,
        )
    )
    val uiState: StateFlow<AgencyManagerUiState> = state

    /** Application status, the agency, then its lists and figures; see [loadAgencyDashboard]. The dashboard loads it whenever it shows. */
    fun load() {
        viewModelScope.launch { loadAgencyDashboard(this@AgencyBrowseHost) }
    }

    fun refresh() = load()

    /** Hosts, their join requests and the host invites still pending. A failed list keeps its old value. */
    fun loadMembership() {
        viewModelScope.launch {
            // agency/hosts takes only a page size, so one page holds the whole list.
            val hosts = safePagedCall { FetchByIdSuspendLambda(agencies, HOSTS_PER_PAGE)() }
            val requests = safeApiCall { LogoutCall(agencies)() }
            val invites = safeApiCall { agencies.getHostInvites() }
            state.update { s ->
                s.copy(
                    hosts = (hosts as? ApiSuccess)?.data?.data ?: s.hosts,
                    requests = (requests as? ApiSuccess)?.data ?: s.requests,
                    invites = (invites as? ApiSuccess)?.data ?: s.invites,
                )
            }
        }
    }

    /**
     * The agency's network: agency invites received and sent, invited agencies, the invite link
     * and the pending sub-agency applications. A failed list keeps its old value.
     */
    fun reloadAgency() {
        viewModelScope.launch {
            val received = safeApiCall { agencies.getReceivedInvites() }
            val sent = safeApiCall { agencies.api.getSentInvites() }
            val invited = safeApiCall { agencies.fetchInvitedAgencies() }
            val link = safeApiCall { FetchStatusCall(agencies)() }
            val applications = safeApiCall { SendSessionCall(agencies, "pending")() }
            state.update { s ->
                s.copy(
                    receivedAgencyInvites = (received as? ApiSuccess)?.data ?: s.receivedAgencyInvites,
                    sentAgencyInvites = (sent as? ApiSuccess)?.data ?: s.sentAgencyInvites,
                    invitedAgencies = (invited as? ApiSuccess)?.data ?: s.invitedAgencies,
                    inviteLink = (link as? ApiSuccess)?.data ?: s.inviteLink,
                    subApplications = (applications as? ApiSuccess)?.data ?: s.subApplications,
                )
            }
        }
    }

    /** Runs [action] with the busy flag set; on success shows [successMessage] and reloads. */
    fun launchAction(action: suspend () -> ApiResult<*>, successMessage: String) {
        viewModelScope.launch { ApplyRetryCoroutine(this@AgencyBrowseHost, action, successMessage).run() }
    }

    /** Clears the error and info once the snackbar has shown them. */
    fun onMessageShown() {
        state.update { it.copy(error = null, info = null) }
    }

    /** Approves a sub-agency application; see [approveAgency]. */
    fun approveApplication(applicationId: Int) {
        viewModelScope.launch { approveAgency(this@AgencyBrowseHost, applicationId) }
    }

    fun regenerateCode() {
        viewModelScope.launch { regenerateInviteCode(this@AgencyBrowseHost) }
    }

    fun regenerateInviteLink() = updateInviteLink { safeApiCall { profileFetch(agencies) } }

    fun toggleInviteLink() = updateInviteLink { safeApiCall { HostSessionStatusCall(agencies)() } }

    /** Both link calls answer with the link as it now stands. */
    private fun updateInviteLink(call: suspend () -> ApiResult<com.evmeto.live.data.remote.dto.AgencyInviteLinkDto>) {
        state.update { it.copy(working = true, error = null) }
        viewModelScope.launch {
            when (val result = call()) {
                is ApiSuccess -> state.update { it.copy(working = false, inviteLink = result.data) }
                is ApiError -> state.update { it.copy(working = false, error = result.message) }
                else -> state.update { it.copy(working = false) }
            }
        }
    }

    private companion object {
        const val HOSTS_PER_PAGE = 100
    }
}
