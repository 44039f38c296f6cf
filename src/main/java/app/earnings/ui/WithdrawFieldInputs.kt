package app.earnings.ui

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.material3.Checkbox
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateMap
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewModelScope
import app.ui.components.AppTextField
import com.evmeto.live.data.remote.dto.WithdrawalMethod
import kotlinx.coroutines.launch

/**
 * Payment details of the selected payout [method]. With [skipFields] the saved details are used:
 * they are listed with a button that removes them. Otherwise one field per detail the method asks
 * for ([labels] override the method's own labels, [errors] are shown under their fields and an edit
 * clears its field's error) and a "save these details" box bound to [validState].
 */
@Composable
fun ColumnScope.WithdrawFieldInputs(
    method: WithdrawalMethod,
    values: SnapshotStateMap<String, String>,
    labels: Map<String, String>,
    errors: MutableState<Map<String, String>>,
    skipFields: Boolean,
    viewModel: HostWithdrawViewModel,
    validState: MutableState<Boolean>,
) {
    Text(method.label, fontWeight = FontWeight.SemiBold, style = MaterialTheme.typography.titleSmall)
    if (skipFields) {
        val saved = viewModel.state.value.info?.savedFor(method.key).orEmpty()
        saved.forEach { (key, value) ->
            Spacer(Modifier.height(8.dp))
            Row(verticalAlignment = Alignment.CenterVertically) {
                Text(
                    labels[key] ?: key.replace('_', ' ').replaceFirstChar { it.uppercase() },
                    Modifier.weight(1f),
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                    style = MaterialTheme.typography.labelSmall,
                )
                Text(value, fontWeight = FontWeight.SemiBold, style = MaterialTheme.typography.labelLarge)
            }
        }
        Spacer(Modifier.height(8.dp))
        TextButton(onClick = { viewModel.viewModelScope.launch { RemoveSavedDetailsCoroutine(viewModel, method.key)() } }) {
            RewardsContent(2)
        }
    } else {
        method.fields.forEach { (key, label) ->
            Spacer(Modifier.height(10.dp))
            AppTextField(
                value = values[key] ?: "",
                onValueChange = {
                    values[key] = it
                    errors.value = errors.value - key
                },
                label = labels[key] ?: label,
                error = errors.value[key],
                keyboardType = when {
                    key.contains("number") || key.contains("phone") || key.contains("mobile") -> KeyboardType.Number
                    key.contains("email") -> KeyboardType.Email
                    else -> KeyboardType.Text
                },
            )
        }
        Spacer(Modifier.height(8.dp))
        Row(verticalAlignment = Alignment.CenterVertically) {
            Checkbox(checked = validState.value, onCheckedChange = { validState.value = it })
            Text("Save these details for next time", style = MaterialTheme.typography.bodySmall)
        }
    }
}
