/*
 * Turns a submitted string into a view-model action, closing the dialog first in every kind. Kind
 * 0 sends an invite through launchAction with a confirmation text. Any other kind launches the
 * invite-code job in viewModelScope.
 */
package app.agency

import androidx.compose.runtime.MutableState
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

/** Hides the dialog, then either invites a user (kind 0) or submits an invite code. */
class InviteSubmitHandler(
    val viewModel: AgencyBrowseHost,
    val showDialog: MutableState<Boolean>,
    val kind: Int,
) : (String) -> Unit {
    override fun invoke(input: String) {
        when (kind) {
            0 -> {
                showDialog.value = false
                viewModel.launchAction(InviteUserJob(viewModel, input), "Invite sent")
            }

            else -> {
                showDialog.value = false
                viewModel.viewModelScope.launch(block = SubmitInviteCodeJob(viewModel, input))
            }
        }
    }
}
