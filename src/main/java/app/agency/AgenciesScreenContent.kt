/*
 * Builds the agency dashboard as a lazy list. invoke is the LazyListScope content, so each item or
 * items call adds rows in the order written, and that is the on-screen order. Header, screen
 * content, summaries, the partner agencies header and the chat list are always added, while
 * earnings, requests, invites, sub-applications and the agency invite sections appear only when
 * uiState holds non-empty data for them. Each keyed section captures its list in a local value,
 * sizes its items call from it and derives each key from the element at an index.
 */
package app.agency

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import app.live.ui.ItemContentLambda
import app.agency.WalletRowContent
import app.navigation.NavGraphActions
import com.evmeto.live.data.remote.dto.AgencyEarningsDto
import com.evmeto.live.data.remote.dto.InvitedAgencyDto

class AgenciesScreenContent(
    private val onInviteClick: () -> Unit,
    private val pushEnabledState: MutableState<Boolean>,
    private val viewModel: AgencyViewModel,
    private val onPartnerClick: () -> Unit,
    private val onSearchChange: () -> Unit,
    private val uiState: State<AgencyUiState>,
    private val searchQuery: String,
    private val inviteEnabledState: MutableState<Boolean>,
    private val searchTerm: String,
    private val onChatClick: () -> Unit,
    private val onSettingsClick: () -> Unit,
    private val selectedAgenciesState: MutableState<Boolean>
) : (LazyListScope) -> Unit {
    override fun invoke(lazyListScope: LazyListScope) {
        // composables supplies the prebuilt section header slots and the invite prompt that are
        // used below as item content.
        val composables = AgencyScreenComposables
        // The first row is ItemContentLambda kind 2, which receives the invite callback and the
        // push-notification state.
        val headerLambda = ItemContentLambda(2, onInviteClick, pushEnabledState)
        lazyListScope.item(content = {
            headerLambda.invoke(this)
        })
        // AgencyDashboardItems appears three times, with kinds 3, 1 and 2, each time as a separate
        // row placed at a different point in the list.
        val screenContentLambda = ScreenContent(viewModel, onPartnerClick, onSearchChange, uiState, 0)
        lazyListScope.item(content = {
            screenContentLambda.invoke(this)
        })
        val dashboardItemsLambda = AgencyDashboardItems(uiState, 3)
        lazyListScope.item(content = {
            dashboardItemsLambda.invoke(this)
        })
        // takeIf turns earnings whose days list is empty into null, so the wallet row appears only
        // when earnings exist and hold at least one day; earnings with days = [] add nothing.
        val agencyEarningsDto = uiState.value.earnings?.takeIf { it: AgencyEarningsDto -> it.days.isNotEmpty() }
        if (agencyEarningsDto != null) {
            val rowContentLambda = WalletRowContent(agencyEarningsDto, 1)
            lazyListScope.item(content = {
                rowContentLambda.invoke(this)
            })
        }
        // Requests get a header slot and then one row per request; MembershipItemLambda is also
        // used for hosts, received, sent and invited agencies, with trailing number 3 here, 0 for
        // hosts, 1 for received and 2 for sent.
        if (uiState.value.requests.isNotEmpty()) {
            lazyListScope.item(content = composables.agencyContentSlot2)
            // Capturing the list in a local keeps count, key and itemContent on the same list, so
            // every index stays between 0 and size minus 1.
            val requests = uiState.value.requests
            // Lazy list keys must be unique across the whole list, not only within this section,
            // because Compose throws on a duplicate key; a null contentType puts every row in one
            // reuse group.
            lazyListScope.items(
                count = requests.size,
                key = { index -> NavGraphActions(20).invoke(requests[index]) },
                contentType = { null },
                itemContent = { index -> MembershipItemLambda(requests, viewModel, uiState, 3).invoke(index) }
            )
        }
        // The invites section has its own header slot and InviteItemContent rows, keyed through
        // NavGraphActions(21).
        if (uiState.value.invites.isNotEmpty()) {
            lazyListScope.item(content = composables.agencyContentSlot3)
            val invites = uiState.value.invites
            lazyListScope.items(
                count = invites.size,
                key = { index -> NavGraphActions(21).invoke(invites[index]) },
                contentType = { null },
                itemContent = { index -> InviteItemContent(invites, 0).invoke(index) }
            )
        }
        val statusItemsLambda = AgencyDashboardItems(uiState, 1)
        lazyListScope.item(content = {
            statusItemsLambda.invoke(this)
        })
        // With no hosts, an empty-hosts row built from searchQuery and the search callback is
        // added, followed by the kind 0 AgenciesItemContent bound to the push state; otherwise one
        // membership row per host replaces both.
        if (uiState.value.hosts.isEmpty()) {
            val query = searchQuery
            val emptyHostsLambda = ItemContentLambda(1, onSearchChange, query)
            lazyListScope.item(content = {
                emptyHostsLambda.invoke(this)
            })
            val itemContentLambda = AgenciesItemContent(pushEnabledState, 0)
            lazyListScope.item(content = {
                itemContentLambda.invoke()
            })
        } else {
            val hosts = uiState.value.hosts
            lazyListScope.items(
                count = hosts.size,
                key = { index -> NavGraphActions(22).invoke(hosts[index]) },
                contentType = { null },
                itemContent = { index -> MembershipItemLambda(hosts, viewModel, uiState, 0).invoke(index) }
            )
        }
        // The kind 1 AgenciesItemContent is the Partner agencies header with its Invite action,
        // bound to inviteEnabledState, and it is added even when no agency rows follow it.
        val itemContentLambda2 = AgenciesItemContent(inviteEnabledState, 1)
        lazyListScope.item(content = {
            itemContentLambda2.invoke()
        })
        // Shown only when there are no received, sent or invited agencies at all
        if (uiState.value.receivedAgencyInvites.isEmpty() &&
            uiState.value.sentAgencyInvites.isEmpty() &&
            uiState.value.invitedAgencies?.invitedAgencies.isNullOrEmpty()
        ) {
            lazyListScope.item(content = composables.inviteAgencyContent)
        }
        // The chat list receives searchTerm, which is separate from the searchQuery given to the
        // empty-hosts row, along with the chat and settings callbacks.
        val listItemContentLambda = ListItemContent(searchTerm, onChatClick, onSettingsClick, viewModel, uiState, 0)
        lazyListScope.item(content = {
            listItemContentLambda.invoke(this)
        })
        // Sub-application rows also receive selectedAgenciesState, which no other section is
        // given.
        if (uiState.value.subApplications.isNotEmpty()) {
            val subApplicationsHeaderLambda = AgencyDashboardItems(uiState, 2)
            lazyListScope.item(content = {
                subApplicationsHeaderLambda.invoke(this)
            })
            val subApplications = uiState.value.subApplications
            lazyListScope.items(
                count = subApplications.size,
                key = { index -> NavGraphActions(23).invoke(subApplications[index]) },
                contentType = { null },
                itemContent = { index ->
                    SubApplicationItemContent(subApplications, viewModel, uiState, selectedAgenciesState, 0).invoke(index)
                }
            )
        }
        // The received and sent sections add their header slot only when they have rows, so an
        // empty list leaves no header behind.
        if (uiState.value.receivedAgencyInvites.isNotEmpty()) {
            lazyListScope.item(content = composables.agencyContentSlot10)
            val receivedAgencyInvites = uiState.value.receivedAgencyInvites
            lazyListScope.items(
                count = receivedAgencyInvites.size,
                key = { index -> NavGraphActions(24).invoke(receivedAgencyInvites[index]) },
                contentType = { null },
                itemContent = { index -> MembershipItemLambda(receivedAgencyInvites, viewModel, uiState, 1).invoke(index) }
            )
        }
        if (uiState.value.sentAgencyInvites.isNotEmpty()) {
            lazyListScope.item(content = composables.agencyContentSlot11)
            val sentAgencyInvites = uiState.value.sentAgencyInvites
            lazyListScope.items(
                count = sentAgencyInvites.size,
                key = { index -> NavGraphActions(25).invoke(sentAgencyInvites[index]) },
                contentType = { null },
                itemContent = { index -> MembershipItemLambda(sentAgencyInvites, viewModel, uiState, 2).invoke(index) }
            )
        }
        // The DTO, its list and the list's emptiness are checked in turn, and only a non-empty
        // list adds the header, which is built from that list, and its rows; a null DTO, a null
        // list or an empty list each add nothing.
        val invitedAgenciesDto = uiState.value.invitedAgencies
        if (invitedAgenciesDto != null) {
            val list = invitedAgenciesDto.invitedAgencies
            if (list != null) {
                val nonEmptyInvitedAgencies = list.takeIf { it: List<InvitedAgencyDto> -> it.isNotEmpty() }
                if (nonEmptyInvitedAgencies != null) {
                    val invitedHeaderLambda = InvitedAgenciesHeader(nonEmptyInvitedAgencies, 0)
                    lazyListScope.item(content = {
                        invitedHeaderLambda.invoke(this)
                    })
                    lazyListScope.items(
                        count = nonEmptyInvitedAgencies.size,
                        key = { index -> NavGraphActions(26).invoke(nonEmptyInvitedAgencies[index]) },
                        contentType = { null },
                        itemContent = { index -> MembershipItemLambda(nonEmptyInvitedAgencies, uiState, viewModel).invoke(index) }
                    )
                }
            }
        }
    }
}
