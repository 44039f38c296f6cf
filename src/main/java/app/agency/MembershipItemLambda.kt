/*
 * Renders one lazy-list row for the item at a given index, with kind choosing the card type,
 * button labels and handlers. Each branch casts items[index] to the DTO it expects, disables
 * buttons while the UI state reports working, and wraps the view model and item in a remembered
 * action object whose numeric code selects the operation.
 */
package app.agency

import com.evmeto.live.data.remote.dto.AgencyInviteDto
import com.evmeto.live.data.remote.dto.AgencyMembershipDto
import com.evmeto.live.data.remote.dto.InvitedAgencyDto

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import app.agency.AgencyBrowseHost as AgencyViewModel
import app.agency.AgencyCards as AgencyComposables
import app.agency.AgencyManagerUiState as AgencyUiState

/** Row for the item at an index of [items]. [kind]: 0 = membership (Remove), 1 = invite (Accept/Decline),
 *  2 = invite (Cancel), 3 = membership (Accept/Decline), other = invited agency card. */
class MembershipItemLambda(
    private val items: List<Any?>,
    private val viewModel: AgencyViewModel,
    private val state: State<AgencyUiState>,
    private val kind: Int,
) {
    /**
     * Creates kind 4, which reaches the else branch and shows an invited agency card; only the
     * parameter order differs from the primary constructor.
     */
    constructor(items: List<Any?>, state: State<AgencyUiState>, viewModel: AgencyViewModel) : this(items, viewModel, state, 4)

    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        when (kind) {
            0 -> {
                val m = items[index] as AgencyMembershipDto
                // Reading state.value here recomposes the row when working flips, so the buttons
                // stay disabled for the whole operation; remember keeps the same handler until m
                // or viewModel changes.
                AgencyComposables.MembershipCard(m, interactive = !state.value.working, secondaryLabel = "Remove",
                    onSecondary = remember(m, viewModel) { AgencyMemberAction(m, viewModel, 0) })
            }
            1 -> {
                val i = items[index] as AgencyInviteDto
                // Codes 0 and 1 go to Accept and Decline on the same invite; kind 2 below reuses
                // the card with code 2 for Cancel and no primary button.
                AgencyComposables.InviteCard(i, interactive = !state.value.working, primaryLabel = "Accept", secondaryLabel = "Decline",
                    onPrimary = remember(viewModel, i) { AgencyInviteAction(viewModel, i, 0) },
                    onSecondary = remember(viewModel, i) { AgencyInviteAction(viewModel, i, 1) })
            }
            2 -> {
                val i = items[index] as AgencyInviteDto
                AgencyComposables.InviteCard(i, interactive = !state.value.working, secondaryLabel = "Cancel",
                    onSecondary = remember(viewModel, i) { AgencyInviteAction(viewModel, i, 2) })
            }
            3 -> {
                val m = items[index] as AgencyMembershipDto
                // Here the membership codes are 1 for Accept and 2 for Decline, distinct from code
                // 0, which kind 0 uses for Remove.
                AgencyComposables.MembershipCard(m, interactive = !state.value.working, primaryLabel = "Accept", secondaryLabel = "Decline",
                    onPrimary = remember(m, viewModel) { AgencyMemberAction(m, viewModel, 1) },
                    onSecondary = remember(m, viewModel) { AgencyMemberAction(m, viewModel, 2) })
            }
            else -> {
                val invited = items[index] as InvitedAgencyDto
                // The handler is also keyed on state, so a different State object yields a new
                // handler.
                AgencyComposables.InvitedAgencyCard(invited, remember(state, invited, viewModel) {
                    AgencyEventHandler(state, invited, viewModel, 0)
                })
            }
        }
    }
}
