package app.agency

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import com.evmeto.live.data.remote.dto.AgencyMembershipDto
import app.composition.composableAs

/**
 * One row of the agency list at an index of [items]. Kind 0: an agency's invitation with Decline /
 * Accept, disabled while the view model is working.
 */
class AgencyListItem(
    private val items: List<*>,
    private val viewModel: AgencyViewModel,
    private val state: State<*>,
    private val kind: Int,
) : Function4<LazyItemScope, Int, Composer, Int, Unit> {

    private val content: @Composable (LazyItemScope, Int) -> Unit = { _, index -> Row(index) }

    // The list hands in its composer and change flags; the composable body runs through them.
    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: LazyItemScope, index: Int, composer: Composer, changed: Int) {
        composableAs<Function4<LazyItemScope, Int, Composer, Int, Unit>>(content).invoke(scope, index, composer, changed)
    }

    @Composable
    private fun Row(index: Int) {
        val invite = items[index] as AgencyMembershipDto
        MembershipRequestCard(
            dto = invite,
            enabled = !(state.value as AgencyUiState).working,
            onAccept = remember(viewModel, invite) { { viewModel.acceptInvite(invite) } },
            onDecline = remember(viewModel, invite) { { viewModel.declineInvite(invite) } },
        )
    }
}
