/*
 * Renders the amount part of the withdrawal form inside a column. The text field writes raw input
 * into amountText; the caller parses it into amount and judges amountValid, and this code reads
 * uiState for the helper line, the preset tiers and the quote. Preset picks write back into
 * amountText, so the caller recomputes amount on the next composition. The Max button in the field
 * hands the state and the same text holder to HostNameUpdater.
 */
package app.earnings.ui

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import app.theme.Primary
import app.theme.Warning

/**
 * Amount input of the withdrawal card: the diamond amount field, a helper line
 * with the applicable limit, quick-pick tiers and the quote when one is available.
 */
@Composable
fun ColumnScope.WithdrawAmountCard(
    amountValid: Boolean,
    amount: Long,
    amountText: MutableState<String>,
    uiState: State<WithdrawUiState>,
) {
    Text(
        "Amount in diamonds",
        fontWeight = FontWeight.Medium,
        style = MaterialTheme.typography.titleSmall,
    )
    Spacer(Modifier.height(8.dp))
    // Input is stored unfiltered. The red error state needs both a non-empty field and an invalid
    // amount, so an empty field is never shown in error.
    OutlinedTextField(
        value = amountText.value,
        onValueChange = { amountText.value = it },
        modifier = Modifier.fillMaxWidth(),
        placeholder = { Text("0") },
        leadingIcon = { Text("\uD83D\uDC8E") },
        trailingIcon = {
            TextButton(onClick = { HostNameUpdater(uiState, amountText, 0)() }) {
                Text("Max")
            }
        },
        isError = amountText.value.isNotEmpty() && !amountValid,
        keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number),
        singleLine = true,
        shape = RoundedCornerShape(14.dp),
        colors = OutlinedTextFieldDefaults.colors(
            cursorColor = Primary,
            focusedBorderColor = Primary,
            unfocusedBorderColor = Primary.copy(alpha = 0.3f),
        ),
    )
    Spacer(Modifier.height(6.dp))

    val state = uiState.value
    // An empty field always shows the minimum hint, whatever the limits are.
    val amountHelper = if (amountText.value.isNotEmpty()) {
        val maxWithdrawal = state.maxCoins
        val dailyRemaining = state.remainingDailyCoins
        // The first failing limit wins, checked as balance, minimum, per-withdrawal cap, then
        // today's remaining. Example: balance 500, minimum 100, amount 80 gives "Minimum
        // withdrawal: 100 diamonds". When all limits pass, a pending state error is shown, or else
        // the minimum hint.
        when {
            amount > state.effectiveDiamonds -> "More than your balance"
            amount < state.minCoins -> "Minimum withdrawal: ${state.minCoins} diamonds"
            maxWithdrawal != null && amount > maxWithdrawal -> "Maximum withdrawal: $maxWithdrawal diamonds"
            dailyRemaining != null && amount > dailyRemaining -> "Only $dailyRemaining diamonds left in today's limit"
            else -> state.error ?: "Minimum withdrawal: ${state.minCoins} diamonds"
        }
    } else {
        "Minimum withdrawal: ${state.minCoins} diamonds"
    }
    // The warning colour uses the same condition as the field's isError, so the helper line and
    // the field turn red together.
    Text(
        text = amountHelper,
        color = if (amountText.value.isNotEmpty() && !amountValid) Warning else MaterialTheme.colorScheme.onSurfaceVariant,
        style = MaterialTheme.typography.labelSmall,
    )

    Spacer(Modifier.height(10.dp))
    // The highest amount allowed right now: balance, per-withdrawal cap and today's remaining limit.
    val maxAmount = listOfNotNull(
        uiState.value.effectiveDiamonds,
        uiState.value.maxCoins,
        uiState.value.remainingDailyCoins,
    ).min()
    // Example: balance 900, cap 500, no daily limit gives max 500, so the tiers are Min 100, 50%
    // 250 and Max 500. With max 60 and minimum 100, 50% becomes 30, is raised to 100, then lowered
    // to 60, so all three tiers read 60. effectiveDiamonds is never null, so the list given to
    // min() is never empty.
    val ladder = listOf(
        "Min" to uiState.value.minCoins.coerceAtMost(maxAmount),
        "50%" to (maxAmount / 2).coerceAtLeast(uiState.value.minCoins).coerceAtMost(maxAmount),
        "Max" to maxAmount,
    )
    // A pick replaces the typed text with the number's digits; the current amount is passed
    // alongside the tiers.
    PresetAmountRow(ladder, amount, onSelect = { picked -> amountText.value = picked.toString() })

    val quote = uiState.value.quote
    // The quote shows only while the state holds one; the form screen clears it whenever the
    // amount is zero or less.
    if (quote != null) {
        Spacer(Modifier.height(10.dp))
        QuoteBreakdown(quote)
    }
}
