/*
 * Sends a withdrawal request from the form's current values. invoke returns at once when no method
 * is selected. Otherwise it collects the trimmed field values, or null when saved details are
 * used, marks the state as submitting with no error, and launches submitWithdrawal in
 * viewModelScope.
 */
package app.earnings.ui

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateMap
import androidx.lifecycle.viewModelScope
import com.evmeto.live.data.remote.dto.WithdrawalMethod
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class WithdrawSubmitAction(
    private val method: WithdrawalMethod?,
    private val skipFields: Boolean,
    private val viewModel: HostWithdrawViewModel,
    private val amount: Long,
    private val fieldValues: SnapshotStateMap<String, String>,
    private val validState: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        val selectedMethod = method ?: return
        // Each of the method's field keys maps to its trimmed text. A missing entry becomes an
        // empty string, so " X1 " is sent as "X1".
        val fields = if (skipFields) null else selectedMethod.fields.associate { (key, _) -> key to fieldValues[key].orEmpty().trim() }
        val methodKey = selectedMethod.key
        val isValid = validState.value
        // Flag the request as running before the submission coroutine starts.
        viewModel._uiState.update { it.copy(submitting = true, error = null) }
        // Amount, key, fields and flag are captured before launch, so later edits do not change
        // the request being sent.
        viewModel.viewModelScope.launch {
            viewModel.submitWithdrawal(amount, methodKey, fields, isValid)
        }
    }
}
