/*
 * Wraps screen callbacks as small function objects, each holding the view model and UI state it
 * needs and doing its work when invoked with no arguments. Some act at once on a view model or the
 * clipboard. The two confirm actions both hide a dialog flag and start work in the view model's
 * scope, so that work is not tied to the dialog.
 */
package app.evrito

import androidx.compose.runtime.MutableState
import androidx.compose.ui.platform.ClipboardManager
import androidx.compose.ui.text.AnnotatedString
import androidx.lifecycle.viewModelScope
import app.profile.edit.SettingsViewModel
import app.profile.edit.ToggleBlock
import app.support.CloseTicketAction
import app.support.SupportTicketViewModel
import com.evmeto.live.data.remote.dto.CoinPackageDto
import com.evmeto.live.data.remote.dto.UserDto
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import wallet.DepositViewModel

internal class LeaveMatchAction(
    private val viewModel: PkMatchmakingViewModel,
    private val onBack: () -> Unit,
) : () -> Unit {
    override fun invoke() {
        // leaveMatch runs before onBack, so the timeout job is cancelled and the match cancel is
        // launched before navigating away.
        viewModel.leaveMatch()
        onBack()
    }
}

internal class CopyUsernameAction(
    private val clipboardManager: ClipboardManager,
    private val user: UserDto,
) : () -> Unit {
    override fun invoke() {
        clipboardManager.setText(AnnotatedString(user.username))
    }
}

internal class ToggleBlockConfirmAction(
    private val viewModel: SettingsViewModel,
    private val dialogVisible: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        viewModel.viewModelScope.launch { app.profile.edit.ToggleBlock(viewModel).run() }
        dialogVisible.value = false
    }
}

internal class CloseTicketConfirmAction(
    private val viewModel: SupportTicketViewModel,
    private val dialogVisible: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        dialogVisible.value = false
        viewModel.viewModelScope.launch { app.support.CloseTicketAction(viewModel)(this) }
    }
}

internal class SelectCoinPackageAction(
    private val viewModel: DepositViewModel,
    private val coinPackage: CoinPackageDto,
) : () -> Unit {
    override fun invoke() {
        // Only selectedId changes; the rest of the deposit state is copied as is.
        val id = coinPackage.id
        viewModel.uiState.update { it.copy(selectedId = id) }
    }
}
