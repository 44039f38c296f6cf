package app.deposit

import androidx.compose.material3.SnackbarHostState
import androidx.compose.ui.platform.ClipboardManager
import androidx.compose.ui.text.AnnotatedString
import com.evmeto.live.data.remote.dto.DepositInfoDto
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import wallet.showUpiCopiedMessage

/** Copies the deposit's UPI id (empty when it has none) and says so in the snackbar. */
fun copyUpiId(clipboard: ClipboardManager, info: DepositInfoDto, scope: CoroutineScope, snackbar: SnackbarHostState) {
    clipboard.setText(AnnotatedString(info.upiId.orEmpty()))
    scope.launch { showUpiCopiedMessage(snackbar) }
}
